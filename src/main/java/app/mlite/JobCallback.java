package app.mlite;

import java.util.concurrent.ExecutorService;

/**
 * Configuration of the lite job scheduler: the executor that runs the jobs.
 */
public interface JobCallback {
    ExecutorService getJobExecutor();
}
