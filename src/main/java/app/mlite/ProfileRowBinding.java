package app.mlite;

import android.view.View;

import com.facebook.mig.lite.text.MigTextView;
import com.ralteria.mlite.profileimage.view.ProfileImage;

/** Base of the binding of the me_settings_profile layout: the user's picture and name. */
public abstract class ProfileRowBinding extends BindingRoot {
    public final ProfileImage profileImage;
    public final MigTextView nameView;

    protected ProfileRowBinding(BindingComponent bindingComponent, View root, ProfileImage profileImage,
            MigTextView nameView) {
        super(bindingComponent, root);
        this.profileImage = profileImage;
        this.nameView = nameView;
    }
}
