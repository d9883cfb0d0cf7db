package app.mlite;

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

    public ComposerCallbacks(FragmentActivity activity, ComposerDelegateCallback delegateCallback, ComposerListener listener) {
        this.owner = activity;
        this.delegateCallback = delegateCallback;
        this.listener = listener;
    }

    /** A controller that runs the query on the core database. */
    public AsyncListController createController(DaoSource query) {
        return new AsyncListController(query, CoreDbProvider.instance);
    }
}
