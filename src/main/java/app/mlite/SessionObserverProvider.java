package app.mlite;

/** Supplies the observer of session starts. Made once, on first use. */
public final class SessionObserverProvider implements StartupListenerProvider {
    public final LacrimaConfig config;
    private SessionObserver value;

    public SessionObserverProvider(LacrimaConfig config) {
        this.config = config;
    }

    @Override
    public synchronized Object get() {
        if (value == null) {
            value = new SessionObserver();
        }
        return value;
    }
}
