package app.mlite;

/** Supplies the report storage over the folder of the config's sessions. Made once, on first use. */
public final class ReportStorageProvider implements StartupListenerProvider {
    public final LacrimaConfig config;
    private ReportStorage value;

    public ReportStorageProvider(LacrimaConfig config) {
        this.config = config;
    }

    @Override
    public synchronized Object get() {
        if (value == null) {
            value = new ReportStorage(config.getSessionManager().rootDir, sessionStorage());
        }
        return value;
    }

    /** The config's session storage, made and stored back on the config when missing. */
    private SessionStorage sessionStorage() {
        StartupListenerProvider provider = config.sessionStorageProvider;
        if (provider == null) {
            provider = new SessionStorageProvider(config);
            config.sessionStorageProvider = provider;
        }
        return (SessionStorage) provider.get();
    }
}
