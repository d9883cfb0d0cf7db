package app.mlite;

import android.content.Context;
import android.view.View;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/** Opens the story of the other person of a one-to-one thread when their picture is tapped. */
public final class ProfilePicClickListener implements View.OnClickListener {
    public final Context context;
    public final ThreadKey threadKey;
    public final SettingsNavigator navigator;

    public ProfilePicClickListener(Context context, ThreadKey threadKey, SettingsNavigator navigator) {
        this.context = context;
        this.threadKey = threadKey;
        this.navigator = navigator;
    }

    @Override
    public void onClick(View view) {
        StoryViewerLauncher.openStoryViewer(threadKey.getNumericId(), "thread_view_profile_pic", navigator);
    }
}
