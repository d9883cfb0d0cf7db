package app.mlite;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Executors of error reporting work. */
public final class ErrorReportingExecutors {
    /** Sends reports one at a time, off the main thread. */
    public static final Executor senderExecutor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "lacrima-sender");
        thread.setDaemon(true);
        return thread;
    });

    private ErrorReportingExecutors() {
    }
}
