package app.mlite;

import java.util.concurrent.Executor;

/** Short background work (logging, starting a sync) on the shared background pool. */
public final class SharedExecutor {
    public static final Executor instance = BackgroundExecutor.executor;

    private SharedExecutor() {
    }
}
