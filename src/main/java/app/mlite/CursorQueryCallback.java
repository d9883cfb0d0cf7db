package app.mlite;

/**
 * Receives the rows of a scheduled query through its dataflow.
 */
public final class CursorQueryCallback {
    public final Dataflow dataflow;

    public CursorQueryCallback(Dataflow dataflow) {
        this.dataflow = dataflow;
    }
}
