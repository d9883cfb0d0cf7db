package app.mlite;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * What a base activity hands its lifecycle to: the session flags of the screen, the composer
 * callbacks (made lazily by the activity) and the dispatcher of results and permission answers.
 * Its lifecycle is also instrumented (start-up tracking, foreground counting, idle detection, leak
 * watching): the activity must be a ReadyStateHost.
 */
public final class ActivityDelegate {
    public final FragmentActivity activity;
    public final SessionFlags sessionFlags = new SessionFlags();
    public final ActivityEventDispatcher dispatcher = new ActivityEventDispatcher();
    public ComposerCallbacks composerCallbacks;
    public ComposerListener composerListener;
    public final BaseActivityInstrumentation instrumentation;

    private ActivityDelegate(FragmentActivity activity) {
        this.activity = activity;
        this.instrumentation = BaseActivityInstrumentation.instrument(activity);
    }

    public static ActivityDelegate create(FragmentActivity activity) {
        return new ActivityDelegate(activity);
    }

    public void onPreCreate() {
        instrumentation.onPreCreate();
        Logger.log("ActivityDelegate", "%s preCreate", activity.getClass().getSimpleName());
    }

    public void onCreate() {
        instrumentation.onPostCreate();
        sessionFlags.addFlag("created");
    }

    public void onAttachFragment(Fragment fragment) {
        instrumentation.onAttachFragment(fragment);
    }

    public void onStart() {
        instrumentation.onStart();
    }

    public void onResume() {
        instrumentation.onResume();
    }

    public void onResumeFragments() {
        instrumentation.onResumeFragments();
    }

    public void onPause() {
        instrumentation.onPause();
    }

    public void onStop() {
        instrumentation.onStop();
    }

    public void onDestroy() {
        instrumentation.onDestroy();
        composerCallbacks = null;
    }
}
