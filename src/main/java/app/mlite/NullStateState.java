package app.mlite;

import android.view.View;

import com.ralteria.mlite.profileimage.view.ProfileImage;

/** The empty state of a thread screen: the screen's root, and the view with the avatar once inflated. */
public final class NullStateState {
    public View rootView;
    public View containerView;
    public ProfileImage profileImage;
}
