package app.mlite;

/** How an inbox unit reaches the thread list that shows it. */
public final class InboxUnitCallbacks {
    public final ThreadListAdapter threadListAdapter;

    public InboxUnitCallbacks(ThreadListAdapter threadListAdapter) {
        this.threadListAdapter = threadListAdapter;
    }

    /** A unit's rows changed in a way its adapter did not report: redraw the whole list. */
    public void onUnitChanged() {
        ListAdapterBase adapter = threadListAdapter.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
