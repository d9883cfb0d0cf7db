package app.mlite;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs work on the shared background pool (the same pool as BackgroundExecutors), or makes a
 * named pool for one kind of work.
 */
public final class BackgroundExecutor {
    public static final ExecutorService executor = BackgroundExecutors.executor;
    public static final ExecutorService instance = executor;
    public static final ExecutorService EXECUTOR = executor;
    public static final ExecutorService INSTANCE = executor;

    private BackgroundExecutor() {
    }

    private static final WorkerContext WORKER = new WorkerContextImpl(new TaskExecutor(executor));

    /** The shared background worker, on this pool. */
    public static WorkerContext get() {
        return WORKER;
    }

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    public static Future<?> submit(Runnable runnable) {
        return executor.submit(runnable);
    }

    /** A pool of the given size whose threads are named "<name>-<n>". */
    public static ExecutorService newNamedPool(int threads, String name) {
        final AtomicInteger count = new AtomicInteger();
        return Executors.newFixedThreadPool(threads, runnable -> {
            Thread thread = new Thread(runnable, name + "-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        });
    }

    /** A single-thread pool named after the work it runs. */
    public static ExecutorService create(String name) {
        return newNamedPool(1, name);
    }

    public static ExecutorService createExecutor(String name) {
        return create(name);
    }
}
