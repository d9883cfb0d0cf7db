package app.mlite;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/** Shows the main screen's fragments in its content container and handles back between them. */
public final class MainContentViewManager {
    public final ViewGroup container;
    public final FragmentManager fragmentManager;
    public final MainContentViewCallbacks callbacks;

    public MainContentViewManager(ViewGroup container, FragmentManager fragmentManager, MainContentViewCallbacks callbacks) {
        this.container = container;
        this.fragmentManager = fragmentManager;
        this.callbacks = callbacks;
    }

    /** Puts the fragment in the container under the tag, in place of what was shown. */
    public void showFragment(Fragment fragment, String tag) {
        fragmentManager.beginTransaction().replace(container.getId(), fragment, tag).commit();
    }

    /** Pops the last fragment put on the back stack; false when there is none. */
    public boolean handleBackPressed() {
        if (fragmentManager.isStateSaved() || fragmentManager.getBackStackEntryCount() == 0) {
            return false;
        }
        fragmentManager.popBackStack();
        return true;
    }
}
