/*
 * Adapts one batch run to Callable so it can be submitted to an executor. call hands the stored
 * runner and batch to RunLiteJobLogic.runBatch and returns null.
 */
package app.mlite;

import java.util.concurrent.Callable;

public final class JobBatchCallable implements Callable {
    public final JobRecord batch;
    public final RunLiteJobLogic runner;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        RunLiteJobLogic.runBatch(this.runner, this.batch);
        return null;
    }

    public JobBatchCallable(RunLiteJobLogic runLiteJobLogic, JobRecord jobRecord) {
        this.runner = runLiteJobLogic;
        this.batch = jobRecord;
    }
}
