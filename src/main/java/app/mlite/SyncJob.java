package app.mlite;

/** A piece of sync work that the sync service starts once it may run. */
public interface SyncJob {
    /** requestedAt: SystemClock.uptimeMillis() when the start was asked for. */
    void start(long requestedAt);
}
