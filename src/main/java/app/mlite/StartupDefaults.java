package app.mlite;

import java.util.concurrent.ExecutorService;

/**
 * Start-up defaults: the executor on which start-up observers are told of changes, one at a
 * time and in order.
 */
public final class StartupDefaults {
    public static final StartupDefaults INSTANCE = new StartupDefaults();
    public static final ExecutorService executor = SerialExecutor.instance;

    private StartupDefaults() {
    }
}
