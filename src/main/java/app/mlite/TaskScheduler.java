package app.mlite;

/**
 * Runs app tasks: on the calling thread when inline is set, otherwise on the shared background
 * pool.
 */
public final class TaskScheduler {
    private TaskScheduler() {
    }

    public static void submit(Runnable task, boolean inline) {
        if (inline) {
            task.run();
        } else {
            BackgroundExecutor.execute(task);
        }
    }

    public static void schedule(Runnable task, boolean inline) {
        submit(task, inline);
    }
}
