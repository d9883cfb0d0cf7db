package app.mlite;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.ralteria.mlite.lib.RecyclerViewEmptySupport;

import java.util.List;

/**
 * The thread list's parts: the thread rows adapter, the inbox units above them and the adapter
 * that the recycler view shows (the thread rows wrapped by the units' adapters).
 */
public final class ThreadListAdapter {
    public final Context context;
    public final FragmentManager fragmentManager;
    public final ComposerCallbacks composerCallbacks;
    public final EventPublisher eventPublisher;
    /** Null unless the realtime features are on. */
    public final RealtimeBinder realtimeBinder;
    public final SharedStore sharedStore;
    public final InboxUnitCallbacks inboxUnitCallbacks = new InboxUnitCallbacks(this);
    public final ThreadListListener listener = new ThreadListListener(this);
    public FragmentDialogHelper dialogHelper;
    public ThreadListRecyclerAdapter threadListRecyclerAdapter;
    /** What the recycler view shows. */
    public ListAdapterBase adapter;
    public List<InboxUnit> inboxUnits;
    public RecyclerViewEmptySupport recyclerView;
    public boolean resumed;

    public ThreadListAdapter(Context context, FragmentManager fragmentManager, ComposerCallbacks composerCallbacks,
            EventBus eventBus, RealtimeBinder realtimeBinder, SharedStore sharedStore) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.composerCallbacks = composerCallbacks;
        this.eventPublisher = new EventPublisher(eventBus);
        this.realtimeBinder = realtimeBinder;
        this.sharedStore = sharedStore;
    }

    /** Registers the list's connectivity listener (removed again in the fragment's onDestroy). */
    public static void registerListeners(ThreadListAdapter adapter) {
        synchronized (ListenerRegistry.listeners) {
            if (!ListenerRegistry.listeners.contains(adapter.listener)) {
                ListenerRegistry.listeners.add(adapter.listener);
            }
        }
    }
}
