package app.mlite;

/** The shared background worker: tasks run on the app's background pool. */
public final class WorkerContextImpl implements WorkerContext {
    public final TaskExecutor executor;

    public WorkerContextImpl(TaskExecutor executor) {
        this.executor = executor;
    }
}
