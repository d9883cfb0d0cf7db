package app.mlite;

/** Makes providers of the start-up executor (StartupDefaults.executor). */
public final class StartupListenerFactory {
    private StartupListenerFactory() {
    }

    public static StartupListenerProvider get() {
        return () -> StartupDefaults.executor;
    }
}
