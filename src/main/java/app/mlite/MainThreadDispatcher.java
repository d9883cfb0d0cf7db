/*
 * Gives the app one way to post to HandlerHolder's handler, and builds background executors whose
 * threads all come from threadFactory, so they are named "name-1", "name-2" and so on and run as
 * daemons. The serial executor keeps its own queue and feeds one task at a time to a one-thread
 * pool, while the scheduled executor is made on first request and then kept.
 */
package app.mlite;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Posts work to the main thread, and makes the app's named background executors. */
public final class MainThreadDispatcher {
    private static ScheduledExecutorService scheduledExecutor;

    private MainThreadDispatcher() {
    }

    public static void post(Runnable runnable) {
        HandlerHolder.handler.post(runnable);
    }

    /** A pool of the given size whose threads carry the name. */
    public static ExecutorService createExecutor(int threads, String name) {
        return Executors.newFixedThreadPool(threads, threadFactory(name));
    }

    /** An executor that runs its tasks one after another, in order, on a shared background pool. */
    public static Executor createSerialExecutor(String name) {
        // Each call makes its own one-thread pool, so two serial executors never wait on each
        // other.
        Executor backing = createExecutor(1, name);
        return new Executor() {
            private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
            private Runnable active;

            @Override
            public synchronized void execute(Runnable task) {
                // next runs in finally, so a task that throws still starts the one queued after
                // it.
                this.tasks.add(() -> {
                    try {
                        task.run();
                    } finally {
                        next();
                    }
                });
                // active stays set while a task runs, so only a call made while idle starts the
                // chain again.
                if (this.active == null) {
                    next();
                }
            }

            private synchronized void next() {
                this.active = this.tasks.poll();
                if (this.active != null) {
                    backing.execute(this.active);
                }
            }
        };
    }

    public static synchronized ScheduledExecutorService getScheduledExecutor() {
        if (scheduledExecutor == null) {
            scheduledExecutor = Executors.newSingleThreadScheduledExecutor(threadFactory("scheduled"));
        }
        return scheduledExecutor;
    }

    private static ThreadFactory threadFactory(String name) {
        AtomicInteger count = new AtomicInteger();
        return runnable -> {
            Thread thread = new Thread(runnable, name + "-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        };
    }
}
