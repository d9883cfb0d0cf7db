package app.mlite;

import com.ralteria.mlite.jobscheduler.LitePersistableBundle;

/**
 * A lite job to store in scheduled_jobs: its class, optional key, run condition (0 none, 1 any
 * network, 2 unmetered), extras and timing in ms. hardMaxLatency is -1 when there is no deadline.
 */
public final class JobRequest {
    public static final long DEFAULT_INITIAL_BACKOFF_MS = 60000L;

    public final String jobClassName;
    public final String jobKey;
    public final int runCondition;
    public final LitePersistableBundle extras;
    public final long minLatency;
    public final long initialBackoffDelay;
    public final long hardMaxLatency;

    public JobRequest(JobInfoBuilder builder) {
        this.jobClassName = builder.jobClassName;
        this.jobKey = builder.jobKey;
        this.runCondition = Math.max(Math.max(builder.networkType, builder.requiredNetwork), builder.flags);
        this.extras = builder.extras;
        this.minLatency = Math.max(builder.delayMs, builder.periodMs);
        this.initialBackoffDelay = DEFAULT_INITIAL_BACKOFF_MS;
        this.hardMaxLatency = builder.flexMs > 0 ? this.minLatency + builder.flexMs : -1L;
    }
}
