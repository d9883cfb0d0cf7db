package app.mlite;

/** The process's default start-up provider of ClientProvider, set once under this class's lock. */
public final class StartupListenerHolder {
    public static StartupListenerProvider instance;

    private StartupListenerHolder() {
    }
}
