package app.mlite;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * The conversation screen's content in its host activity. Once the user is signed in it puts the
 * thread fragment (looked up by name, with the activity's intent extras as its arguments) in the
 * activity's content view.
 */
public final class ThreadView {
    public static final String FRAGMENT_CLASS = "com.ralteria.mlite.threadview.view.ThreadViewFragment";
    public static final String FRAGMENT_TAG = "ThreadViewFragment";

    public final FragmentActivity activity;
    public boolean authenticated;

    public ThreadView(FragmentActivity activity) {
        this.activity = activity;
    }

    public void setAuthenticated(boolean authenticated) {
        this.authenticated = authenticated;
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (authenticated && fragmentManager.findFragmentByTag(FRAGMENT_TAG) == null) {
            Fragment fragment = fragmentManager.getFragmentFactory().instantiate(activity.getClassLoader(), FRAGMENT_CLASS);
            fragment.setArguments(activity.getIntent().getExtras());
            fragmentManager.beginTransaction().replace(android.R.id.content, fragment, FRAGMENT_TAG).commit();
        }
    }
}
