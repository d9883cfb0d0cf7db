package app.mlite;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The single background thread that soft error reports are written on. */
public final class SoftErrorExecutor {
    public static final Executor executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "SoftErrorReporter");
        thread.setDaemon(true);
        return thread;
    });

    private SoftErrorExecutor() {
    }
}
