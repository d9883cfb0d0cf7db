package app.mlite;

import java.util.concurrent.Executor;

/** Gives the client's own serial executor, made on first request and the same afterwards. */
public final class DefaultStartupListener implements StartupListenerProvider {
    private Executor executor;

    @Override
    public synchronized Object get() {
        if (executor == null) {
            executor = MainThreadDispatcher.createSerialExecutor("DefaultStartupListener");
        }
        return executor;
    }
}
