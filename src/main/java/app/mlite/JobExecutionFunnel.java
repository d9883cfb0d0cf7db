package app.mlite;

import com.ralteria.mlite.jobscheduler.JobRunnable;
import com.ralteria.mlite.jobscheduler.LiteJobProcessor$JobExecutionFunnel$2;

/**
 * Sends claimed jobs to the configured job executor, where each runs through JobRunnable.
 */
public final class JobExecutionFunnel {
    public final JobCallback config;

    public JobExecutionFunnel(JobCallback config) {
        this.config = config;
    }

    public void submit(JobHandle handle) {
        config.getJobExecutor().execute(new LiteJobProcessor$JobExecutionFunnel$2(this, handle));
    }

    /** Runs one job on the calling thread. */
    public static void execute(JobExecutionFunnel funnel, JobHandle handle) {
        new JobRunnable(handle, DatabaseHolder.database, funnel.config).run();
    }
}
