/*
 * Writes one log line for each lifecycle step of a sign-in activity, prefixed with the activity's
 * simple class name. create builds it from the activity and wraps the support fragment manager in
 * a FragmentHost once. Each callback method only names its step.
 */
package app.mlite;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/** Follows the sign-in screen's lifecycle for the screen logger and its fragment host. */
public final class LoginLifecycle {
    public final FragmentActivity activity;
    public final FragmentHost fragmentHost;
    public final String screenTracker;

    private LoginLifecycle(FragmentActivity activity) {
        this.activity = activity;
        this.fragmentHost = new FragmentHost(activity.getSupportFragmentManager());
        // Taken once at construction, so for an activity class LoginActivity every line reads like
        // "LoginActivity resume".
        this.screenTracker = activity.getClass().getSimpleName();
    }

    public static LoginLifecycle create(FragmentActivity activity) {
        return new LoginLifecycle(activity);
    }

    private void step(String name) {
        Logger.log("MLite/LoginLifecycle", screenTracker + " " + name);
    }

    public void beginCreate() {
        step("create-begin");
    }

    public void endCreate() {
        step("create-end");
    }

    public void start() {
        step("start");
    }

    public void resume() {
        step("resume");
    }

    public void resumeFragments() {
        step("resume-fragments");
    }

    public void attachFragment(Fragment fragment) {
        // Adds the fragment's simple class name after "attach", so each attached fragment shows up
        // by type.
        step("attach " + fragment.getClass().getSimpleName());
    }

    public void pause() {
        step("pause");
    }

    public void stop() {
        step("stop");
    }

    public void destroy() {
        step("destroy");
    }
}
