package app.mlite;

/**
 * Holds one loaded job: its handle, name, target time, deadline and forced flag. It also keeps a
 * volatile last execution time that may be written from another thread.
 */
public final class JobEntry {
    public volatile long lastExecutionTime;
    public final JobHandle job;
    public final String jobName;
    public final long targetTime;
    public final long deadline;
    public final boolean isForced;

    public JobEntry(JobHandle jobHandle, String str, long j, long j2, boolean z) {
        this.job = jobHandle;
        this.jobName = str;
        this.targetTime = j;
        this.deadline = j2;
        this.isForced = z;
    }
}
