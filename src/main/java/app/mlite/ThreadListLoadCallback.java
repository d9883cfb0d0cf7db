package app.mlite;

/** Ends the thread list's load perf marker on the first rows that arrive, tagged when empty. */
public final class ThreadListLoadCallback implements CursorCallback {
    public static final int MARKER_ID = 15269900;

    public final OwnerRef owner;

    public ThreadListLoadCallback(OwnerRef owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadFinished(Object result) {
        if (owner.markerStarted) {
            return;
        }
        owner.markerStarted = true;
        boolean empty = !(result instanceof RowView) || ((RowView) result).getCount() == 0;
        PerfMarkerStart.markerAnnotate(MARKER_ID, "is_empty", Boolean.toString(empty));
        PerfMarkerStart.markerEnd(MARKER_ID, (short) 2);
    }
}
