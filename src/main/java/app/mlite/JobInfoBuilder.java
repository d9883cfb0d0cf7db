package app.mlite;

import com.ralteria.mlite.jobscheduler.LitePersistableBundle;

/**
 * Describes work to schedule. Built with a class name, it becomes a lite job (new JobRequest(this));
 * built with a platform job id, it becomes a platform job (build()).
 * Times are in ms. networkType and requiredNetwork both name the run condition: 0 none, 1 any
 * network, 2 unmetered network.
 */
public final class JobInfoBuilder {
    public final String jobClassName;
    public final int jobId;
    public String jobKey;
    public LitePersistableBundle extras = new LitePersistableBundle();
    public long delayMs;
    /** For a job that reschedules itself: the time until its next run. */
    public long periodMs;
    /** How much later than delayMs the job may still start; 0 for no limit. */
    public long flexMs;
    public long intervalMs;
    public int networkType;
    public int requiredNetwork;
    public int priority;
    /** The run condition as flags (0 none); see networkType. */
    public int flags;
    /** The back-off policy (JobPolicies); JobRequest does not read it, every job gets its default back-off. */
    public int policy;
    public int id;
    public boolean persisted;
    /** The job service that runs a platform job; null for the lite scheduler's. */
    public Class<?> service;

    public JobInfoBuilder(String jobClassName) {
        this.jobClassName = jobClassName;
        this.jobId = 0;
    }

    public JobInfoBuilder(int jobId) {
        this.jobClassName = null;
        this.jobId = jobId;
    }

    public JobInfo build() {
        JobInfo info = new JobInfo(jobId, delayMs, intervalMs, Math.max(networkType, requiredNetwork), persisted);
        info.service = service;
        return info;
    }
}
