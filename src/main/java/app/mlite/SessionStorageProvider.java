package app.mlite;

/** Supplies the store of session facts. Made once, on first use. */
public final class SessionStorageProvider implements StartupListenerProvider {
    public final LacrimaConfig config;
    private SessionStorage value;

    public SessionStorageProvider(LacrimaConfig config) {
        this.config = config;
    }

    @Override
    public synchronized Object get() {
        if (value == null) {
            value = new SessionStorage();
        }
        return value;
    }
}
