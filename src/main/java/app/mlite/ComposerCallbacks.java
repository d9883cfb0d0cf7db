package app.mlite;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

/**
 * The loads of one screen or fragment: it makes the list controllers that run the screen's
 * queries against the app's core database.
 */
public final class ComposerCallbacks {
    /** The fragment or activity whose loads these are. */
    public final LifecycleOwner owner;
    public final ComposerDelegateCallback delegateCallback;
    public final ComposerListener listener;
    /** For a fragment's loads: the listener set of its lifecycle and its activity's ready agent. */
    public final StartupListenerProvider lifecycleListeners;
    public final LoaderAgentHolder loaderHolder;

    public ComposerCallbacks(FragmentActivity activity, ComposerDelegateCallback delegateCallback, ComposerListener listener) {
        this.owner = activity;
        this.delegateCallback = delegateCallback;
        this.listener = listener;
        this.lifecycleListeners = null;
        this.loaderHolder = null;
    }

    public ComposerCallbacks(Fragment fragment, StartupListenerProvider lifecycleListeners, LoaderAgentHolder loaderHolder) {
        this.owner = fragment;
        this.delegateCallback = null;
        this.listener = null;
        this.lifecycleListeners = lifecycleListeners;
        this.loaderHolder = loaderHolder;
    }

    /** A controller that runs the query on the core database. */
    public AsyncListController createController(DaoSource query) {
        AsyncListController controller = new AsyncListController(query, CoreDbProvider.instance);
        controller.owner = owner;
        return controller;
    }
}
