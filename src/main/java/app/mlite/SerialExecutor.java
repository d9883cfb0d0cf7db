package app.mlite;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One background thread whose tasks run one at a time, in the order given.
 */
public final class SerialExecutor {
    public static final ExecutorService instance =
        Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "mlite-serial");
            thread.setDaemon(true);
            return thread;
        });

    private SerialExecutor() {
    }
}
