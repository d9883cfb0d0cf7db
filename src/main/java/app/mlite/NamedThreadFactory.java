/*
 * Each newThread call takes the next value of one shared counter, so threads from one factory
 * never share a name, even when executors ask for threads concurrently.
 */
package app.mlite;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes threads named "base-1", "base-2"... with the given uncaught exception handler; priority
 * threads run at the highest thread priority.
 */
public final class NamedThreadFactory implements ThreadFactory {
    private final String baseName;
    private final Thread.UncaughtExceptionHandler handler;
    private final boolean priority;
    /**
     * Shared by concurrent newThread calls; incrementAndGet gives each call its own number, the
     * first thread getting 1.
     */
    private final AtomicInteger count = new AtomicInteger();

    public NamedThreadFactory(String baseName, Thread.UncaughtExceptionHandler handler, boolean priority) {
        this.baseName = baseName;
        this.handler = handler;
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, baseName + "-" + count.incrementAndGet());
        thread.setUncaughtExceptionHandler(handler);
        if (priority) {
            thread.setPriority(Thread.MAX_PRIORITY);
        }
        return thread;
    }
}
