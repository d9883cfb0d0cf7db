package app.mlite;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs lite jobs one at a time on a single low-priority thread, made on first use.
 */
public final class DefaultJobSchedulerConfig implements JobCallback {
    private ExecutorService executor;

    @Override
    public synchronized ExecutorService getJobExecutor() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor(new JobThreadFactory(this));
        }
        return executor;
    }
}
