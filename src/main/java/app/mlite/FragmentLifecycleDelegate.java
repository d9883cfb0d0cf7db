package app.mlite;

import androidx.fragment.app.Fragment;

/**
 * The lifecycle work a dialog fragment hands off: it tracks the dialog's visibility for the host's
 * listener, passes the listener and the permission dispatcher on to child dialogs, and owns the
 * loads (composer callbacks) made for the dialog.
 */
public final class FragmentLifecycleDelegate {
    public final Fragment fragment;
    public final VisibilityTracker visibilityTracker;
    public HostListener hostListener;
    public ActionDispatcher actionDispatcher;
    private ComposerCallbacks composerCallbacks;

    public FragmentLifecycleDelegate(Fragment fragment) {
        this.fragment = fragment;
        this.visibilityTracker = new VisibilityTracker(fragment, this);
    }

    public void onCreate() {
        visibilityTracker.started = false;
        visibilityTracker.visible = false;
    }

    public void onStart() {
        visibilityTracker.started = true;
        VisibilityTracker.update(visibilityTracker);
    }

    public void onStop() {
        visibilityTracker.started = false;
        VisibilityTracker.update(visibilityTracker);
    }

    public void onDestroy() {
        composerCallbacks = null;
    }

    /** A child dialog gets this dialog's listener and dispatcher. */
    public void onAttachFragment(Fragment child) {
        if (child instanceof DelegateHost) {
            DelegateHost host = (DelegateHost) child;
            if (hostListener != null) {
                host.setHostListener(hostListener);
            }
            if (actionDispatcher != null) {
                host.setActionDispatcher(actionDispatcher);
            }
        }
    }

    /** The host activity's loads when it has them, else ones made for this dialog. */
    public ComposerCallbacks getComposerCallbacks() {
        if (fragment.getActivity() instanceof StoryHostActivity) {
            return ((StoryHostActivity) fragment.getActivity()).getComposerCallbacks();
        }
        if (composerCallbacks == null) {
            composerCallbacks = new ComposerCallbacks(fragment.requireActivity(), null, null);
        }
        return composerCallbacks;
    }
}
