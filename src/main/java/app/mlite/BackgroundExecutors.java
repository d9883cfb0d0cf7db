package app.mlite;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The shared pool for background work. The names are the ones different callers use for the
 * same pool; SERIAL runs its tasks one at a time, in order.
 */
public final class BackgroundExecutors {
    public static final ExecutorService executor = Executors.newFixedThreadPool(4, threads("mlite-bg"));
    public static final ExecutorService instance = executor;
    public static final ExecutorService EXECUTOR = executor;
    public static final ExecutorService defaultExecutor = executor;
    public static final ExecutorService ioExecutor = executor;
    public static final ExecutorService SERIAL = SerialExecutor.instance;

    private BackgroundExecutors() {
    }

    static ThreadFactory threads(final String prefix) {
        final AtomicInteger count = new AtomicInteger();
        return runnable -> {
            Thread thread = new Thread(runnable, prefix + "-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        };
    }
}
