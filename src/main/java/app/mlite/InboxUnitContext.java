package app.mlite;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

/** What an inbox unit gets from the thread list: its context, fragment manager, loads and realtime binder. */
public final class InboxUnitContext {
    public final Context context;
    public final FragmentManager fragmentManager;
    public final ComposerCallbacks composerCallbacks;
    /** Null unless the realtime features are on. */
    public final RealtimeBinder realtimeBinder;

    public InboxUnitContext(Context context, FragmentManager fragmentManager, ComposerCallbacks composerCallbacks,
            RealtimeBinder realtimeBinder) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.composerCallbacks = composerCallbacks;
        this.realtimeBinder = realtimeBinder;
    }
}
