package app.mlite;

/** A cancel signal that is off until cancel() is called, from any thread. */
public final class CancellationToken implements CancelSignal {
    private volatile boolean cancelled;

    public void cancel() {
        this.cancelled = true;
    }

    @Override
    public boolean isCancelled() {
        return this.cancelled;
    }
}
