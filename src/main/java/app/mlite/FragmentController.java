package app.mlite;

import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Shows full-screen fragments over the screen's content container. Each fragment shown over
 * another goes on the back stack under its tag, so back returns to the one below.
 */
public class FragmentController {
    public final ViewGroup container;
    public final FragmentManager fragmentManager;

    public FragmentController(ViewGroup container, FragmentManager fragmentManager) {
        this.container = container;
        this.fragmentManager = fragmentManager;
    }

    public void showFragment(Fragment fragment, String tag) {
        showFragment(fragment, tag, FragmentTransaction.TRANSIT_NONE);
    }

    /** Shows the fragment with the given transition (a FragmentTransaction.TRANSIT_ value). */
    public void showFragment(Fragment fragment, String tag, int transition) {
        if (this.fragmentManager.isStateSaved() || this.fragmentManager.isDestroyed()) {
            return;
        }
        FragmentTransaction transaction = this.fragmentManager.beginTransaction();
        transaction.setTransition(transition);
        transaction.add(this.container.getId(), fragment, tag);
        if (this.fragmentManager.findFragmentById(this.container.getId()) != null) {
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }

    public void show(Fragment fragment, String tag) {
        showFragment(fragment, tag);
    }

    public void push(Fragment fragment, String tag) {
        showFragment(fragment, tag);
    }

    public void navigateTo(Fragment fragment, String tag) {
        showFragment(fragment, tag);
    }

    public void pushFragment(Fragment fragment, String tag) {
        showFragment(fragment, tag);
    }

    /** Adds a fragment that has no place in the container, such as a dialog or a bottom sheet. */
    public void add(Fragment fragment, String tag) {
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).show(this.fragmentManager, tag);
        } else {
            this.fragmentManager.beginTransaction().add(fragment, tag).commitAllowingStateLoss();
        }
    }

    /** Takes the fragment shown under the tag, and all shown after it, off the screen. */
    public void removeFragment(String tag, boolean immediate) {
        if (immediate) {
            this.fragmentManager.popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else {
            this.fragmentManager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * Tells the user that what the screen was to show is not available; with closeScreen, the
     * screen on top is closed too. The source names the screen, for the log.
     */
    public void showError(String source, boolean closeScreen) {
        Logger.logDebugTagged("FragmentController", "Content not available: " + source);
        Toast.makeText(container.getContext(), R.string.content_not_available, Toast.LENGTH_SHORT).show();
        if (closeScreen) {
            this.fragmentManager.popBackStack();
        }
    }

    /**
     * Closes the screen shown under the tag, with those shown after it, as removeFragment does:
     * the callers name the screen that closes (the story viewer's, settings' and archive's tags).
     */
    public void popTo(String tag, boolean immediate) {
        removeFragment(tag, immediate);
    }
}
