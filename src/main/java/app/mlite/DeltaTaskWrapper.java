package app.mlite;

/** A task of a database session, run after the session commits. */
public final class DeltaTaskWrapper implements Runnable {
    public final DatabaseSession session;
    public final Runnable task;

    public DeltaTaskWrapper(DatabaseSession session, Runnable task) {
        this.session = session;
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
