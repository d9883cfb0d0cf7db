package app.mlite;

import com.facebook.pushlite.WorkQueueRunJobLogic$JobWorkWrapper;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs push token refresh passes one at a time: a new pass cancels the one still running.
 */
public final class WorkQueueState {
    public final Executor executor;
    public final AtomicReference<WorkQueueRunJobLogic$JobWorkWrapper> runningJob = new AtomicReference<>();

    public WorkQueueState(Executor executor) {
        this.executor = executor;
    }

    public void start(JobHandle2 job, JobCompletionCallback callback) {
        WorkQueueRunJobLogic$JobWorkWrapper wrapper = new WorkQueueRunJobLogic$JobWorkWrapper(this, job, callback);
        WorkQueueRunJobLogic$JobWorkWrapper previous = runningJob.getAndSet(wrapper);
        if (previous != null) {
            previous.cancelled = true;
        }
        executor.execute(wrapper);
    }
}
