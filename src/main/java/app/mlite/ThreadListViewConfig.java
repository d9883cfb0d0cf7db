package app.mlite;

/** Display settings of the thread rows. */
public final class ThreadListViewConfig {
    public final CursorState cursorState = new CursorState();
}
