package app.mlite;

import androidx.fragment.app.Fragment;

/**
 * The lifecycle work of a reactions sheet: it follows whether the sheet is shown and tells the
 * host's listener, passes the listener and the dispatcher on to child sheets, and owns the loads
 * (composer callbacks) made for the sheet.
 */
public final class ReactionsAgent {
    public final Fragment fragment;
    public final ReactionsState state;
    public ActionListener callbacks;
    public ActionDispatcher actionDispatcher;
    /** A refresh that waits for the sheet to be resumed. */
    public boolean pendingRefresh;
    private ComposerCallbacks composerCallbacks;

    public ReactionsAgent(ReactionsHost host) {
        this.fragment = (Fragment) host;
        this.state = new ReactionsState(this);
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

    /** The host activity's loads when it has them, else ones made for this sheet. */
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
