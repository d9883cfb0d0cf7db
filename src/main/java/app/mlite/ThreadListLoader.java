package app.mlite;

/** Starts showing the loaded thread rows in the list, up to the given number of rows. */
public final class ThreadListLoader {
    public ComposerCallbacks host;
    public CursorCallback callback;

    public void startLoading(ComposerCallbacks host, int limit, ThreadListRecyclerAdapter adapter,
            CursorCallback callback, CursorState state) {
        this.host = host;
        this.callback = callback;
        state.limit = limit;
        state.started = true;
        adapter.notifyDataSetChanged();
    }
}
