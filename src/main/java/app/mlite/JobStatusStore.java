package app.mlite;

import java.util.concurrent.ScheduledExecutorService;

/**
 * The handles of the lite jobs running now, by scheduled_jobs _id. Access handles under its own
 * lock.
 */
public final class JobStatusStore {
    public final JobCallback config;
    public final ScheduledExecutorService executor;
    public final LongKeyMap handles = new LongKeyMap();

    public JobStatusStore(JobCallback config, ScheduledExecutorService executor) {
        this.config = config;
        this.executor = executor;
    }
}
