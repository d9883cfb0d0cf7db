package app.mlite;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * What a base activity hands its lifecycle to: the session flags of the screen, the composer
 * callbacks (made lazily by the activity) and the dispatcher of results and permission answers.
 */
public final class ActivityDelegate {
    public final FragmentActivity activity;
    public final SessionFlags sessionFlags = new SessionFlags();
    public final ActivityEventDispatcher dispatcher = new ActivityEventDispatcher();
    public ComposerCallbacks composerCallbacks;
    public ComposerListener composerListener;

    private ActivityDelegate(FragmentActivity activity) {
        this.activity = activity;
    }

    public static ActivityDelegate create(FragmentActivity activity) {
        return new ActivityDelegate(activity);
    }

    public void onPreCreate() {
        Logger.log("ActivityDelegate", "%s preCreate", activity.getClass().getSimpleName());
    }

    public void onCreate() {
        sessionFlags.addFlag("created");
    }

    public void onAttachFragment(Fragment fragment) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onResumeFragments() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        composerCallbacks = null;
    }
}
