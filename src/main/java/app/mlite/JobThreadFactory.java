package app.mlite;

import com.ralteria.mlite.jobscheduler.LiteJobSchedulerConfig$PrioritizedRunnable;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the executor threads, each wrapping its task in LiteJobSchedulerConfig$PrioritizedRunnable
 * and giving every thread the same fixed name.
 */
public final class JobThreadFactory implements ThreadFactory {
    public final JobCallback config;

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        return new Thread(new LiteJobSchedulerConfig$PrioritizedRunnable(runnable), "Job Scheduler executor thread");
    }

    public JobThreadFactory(JobCallback jobCallback) {
        this.config = jobCallback;
    }
}
