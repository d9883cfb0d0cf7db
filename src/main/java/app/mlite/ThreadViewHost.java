package app.mlite;

import android.util.SparseArray;

/** The thread screen's components, as its loader callbacks reach them. */
public final class ThreadViewHost {
    public final ThreadViewComponents components;
    /** The message content views that the screen holds (MessageViewInfo), by content type. */
    public final SparseArray holders = new SparseArray();
    /** Routes the content views' callbacks to the enabled pseudo adapters. */
    public MessageContentAdapterDispatcher dispatcher;
    /** The message row whose content view is being made. */
    public ListViewHolder listViewHolder;

    public ThreadViewHost(ThreadViewComponents components) {
        this.components = components;
    }
}
