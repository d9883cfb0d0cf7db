/*
 * Builds fixed-size thread pools whose threads are named after a pool type, choosing the pool size
 * and a priority flag from an integer type code. createExecutor maps the code to these settings
 * and delegates to newNamedThreadPool. That method wires a NamedThreadFactory into a
 * ThreadPoolExecutor with an unbounded queue and an idle timeout.
 */
package app.mlite;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorFactory {
    private static final int NUM_CORE_THREADS = 2;

    private static final int NUM_SMALL_CORE_THREADS = 1;
    private static final int NUM_BIG_CORE_THREADS = 4;
    private static final int THREAD_NAME_KEEP_ALIVE_TIME_MS = 30000;

    public ExecutorService createExecutor(Integer type,
                                                 final Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        // A null handler falls back to a new DefaultUncaughtHandler, so every pool built here gets
        // a handler.
        final Thread.UncaughtExceptionHandler exceptionHandler =
                uncaughtExceptionHandler != null
                        ? uncaughtExceptionHandler
                        : new DefaultUncaughtHandler();

        // The Integer is unboxed here, so a null type throws NullPointerException; codes other
        // than 0, 1, 4, 5, 6 and 7 reach the default branch and throw IllegalArgumentException.
        switch (type) {
            case 0:
            case 1:
            case 5:
                return ExecutorFactory.newNamedThreadPool(ThreadPoolType.nameOf(type),
                    NUM_CORE_THREADS, exceptionHandler, false);
            case 4:
                return ExecutorFactory.newNamedThreadPool(ThreadPoolType.nameOf(type),
                    NUM_SMALL_CORE_THREADS, exceptionHandler, false);
            // Only codes 6 and 7 get the four-thread pool and the priority flag.
            case 6:
            case 7:
                return ExecutorFactory.newNamedThreadPool(ThreadPoolType.nameOf(type),
                    NUM_BIG_CORE_THREADS, exceptionHandler, true);
            default:
                throw new IllegalArgumentException(StringUtils.concat("unknown type ", ThreadPoolType.nameOf(type)));
        }
    }

    public static ExecutorService newNamedThreadPool(String baseThreadName,
                                                     int numberOfCoreThreads,
                                                     Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                                                     boolean priority) {
        final ThreadFactory threadFactory =
                new NamedThreadFactory(baseThreadName, uncaughtExceptionHandler, priority);
        final BlockingQueue<Runnable> blockingQueue = new LinkedBlockingQueue<>();
        // Core and maximum size are equal and the queue is unbounded, so the pool never grows past
        // its core size and extra tasks wait. For example, a 2-thread pool given 5 tasks runs 2
        // and queues 3.
        final ThreadPoolExecutor threadPoolExecutor =
                new ThreadPoolExecutor(numberOfCoreThreads,
                        numberOfCoreThreads,
                        THREAD_NAME_KEEP_ALIVE_TIME_MS,
                        TimeUnit.MILLISECONDS,
                        blockingQueue,
                        threadFactory);
        // Even core threads exit after 30 seconds idle, so an unused pool holds no threads; new
        // ones are started on the next submit.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        return threadPoolExecutor;
    }
}
