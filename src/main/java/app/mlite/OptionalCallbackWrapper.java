package app.mlite;

/**
 * The camera's pending callback: passes the outcome on to the next callback, if any, and clears
 * itself from the camera when done.
 */
public final class OptionalCallbackWrapper extends ResultCallback {
    public final LiteCamera owner;
    public final ResultCallback next;

    public OptionalCallbackWrapper(LiteCamera owner, ResultCallback next) {
        this.owner = owner;
        this.next = next;
    }
}
