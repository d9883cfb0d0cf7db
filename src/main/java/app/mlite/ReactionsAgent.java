package app.mlite;

import androidx.fragment.app.Fragment;

/**
 * The lifecycle work of a reactions sheet: it follows whether the sheet is shown and tells the
 * host's listener, passes the listener and the dispatcher on to child sheets; the sheet's loads
 * (composer callbacks) come from a dialog's lifecycle delegate.
 */
public final class ReactionsAgent {
    public final Fragment fragment;
    public final ReactionsState state;
    public final FragmentLifecycleDelegate loads;
    public ActionListener callbacks;
    public ActionDispatcher actionDispatcher;
    /** A refresh that waits for the sheet to be resumed. */
    public boolean pendingRefresh;

    public ReactionsAgent(ReactionsHost host) {
        this.fragment = (Fragment) host;
        this.state = new ReactionsState(this);
        this.loads = new FragmentLifecycleDelegate(fragment);
    }

    public void onCreate() {
        state.started = false;
        state.visible = false;
    }

    public void onStart() {
        state.started = true;
        ReactionsState.refresh(state);
    }

    public void onStop() {
        state.started = false;
        ReactionsState.refresh(state);
    }

    /** While paused, a change waits; onResume runs it. */
    public void onPause() {
        pendingRefresh = true;
    }

    /** A child sheet gets this sheet's listener and dispatcher. */
    public void onAttachFragment(Fragment child) {
        if (child instanceof ReactionsHost) {
            ReactionsHost host = (ReactionsHost) child;
            if (callbacks != null) {
                host.setActionListener(callbacks);
            }
            if (actionDispatcher != null) {
                host.setActionDispatcher(actionDispatcher);
            }
        }
    }

    public ComposerCallbacks getComposerCallbacks() {
        return loads.getComposerCallbacks();
    }
}
