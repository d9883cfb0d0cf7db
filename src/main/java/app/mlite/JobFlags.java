package app.mlite;

/**
 * Volatile stop and cancel requests, so a flag set on one thread is seen by a job running on
 * another.
 */
public final class JobFlags {
    public volatile boolean stopRequested;
    public volatile boolean cancelRequested;
}
