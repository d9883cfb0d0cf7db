package app.mlite;

/**
 * Starts showing the loaded thread rows in the list, up to the given number of rows; each load
 * more raises that number by the threads it fetched.
 */
public final class ThreadListLoader {
    /** The loader of the thread list shown last, which the fetches of more threads raise. */
    public static ThreadListLoader current;

    public ComposerCallbacks host;
    public CursorCallback callback;
    public ThreadListRecyclerAdapter adapter;
    public CursorState state;

    public void startLoading(ComposerCallbacks host, int limit, ThreadListRecyclerAdapter adapter,
            CursorCallback callback, CursorState state) {
        this.host = host;
        this.callback = callback;
        this.adapter = adapter;
        this.state = state;
        state.limit = limit;
        state.started = true;
        current = this;
        adapter.notifyDataSetChanged();
    }

    /** More threads were fetched (FetchMoreThreadsTask): the list shows that many more rows. */
    public static void onMoreFetched(int count) {
        MainThreadHandler.HANDLER.post(() -> {
            ThreadListLoader loader = current;
            if (loader != null) {
                loader.state.limit = (int) Math.min(Integer.MAX_VALUE, (long) loader.state.limit + count);
                loader.adapter.notifyDataSetChanged();
            }
        });
    }
}
