package app.mlite;

/**
 * A platform job for JobPolicy: its id, the delay before it may run, the run interval, the network
 * it needs (0 none, 1 any, 2 unmetered) and whether it survives a reboot.
 */
public final class JobInfo {
    public final int jobId;
    public final long delayMs;
    public final long intervalMs;
    public final int networkType;
    public final boolean persisted;
    /** The job service that runs it; null for the lite scheduler's. */
    public Class<?> service;

    public JobInfo(int jobId, long delayMs, long intervalMs, int networkType, boolean persisted) {
        this.jobId = jobId;
        this.delayMs = delayMs;
        this.intervalMs = intervalMs;
        this.networkType = networkType;
        this.persisted = persisted;
    }
}
