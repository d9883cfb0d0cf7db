/*
 * Two separate single-thread executors, so tasks on each one run one at a time, in the order they
 * were submitted.
 */
package app.mlite;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Single background threads that error reports are written and sent on. */
public final class ReportExecutors {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "lacrima-reports");
        // Daemon, so a queued report task never keeps the process from exiting.
        thread.setDaemon(true);
        return thread;
    });
    public static final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "lacrima-background");
        thread.setDaemon(true);
        return thread;
    });

    private ReportExecutors() {
    }
}
