package app.mlite;

/** Supplies the error reporting internal settings (the "lacrima_internal" preferences). Made once, on first use. */
public final class InternalSettingsProvider implements StartupListenerProvider {
    public final LacrimaConfig config;
    private InternalSettings value;

    public InternalSettingsProvider(LacrimaConfig config) {
        this.config = config;
    }

    @Override
    public synchronized Object get() {
        if (value == null) {
            value = new InternalSettings(config.application.getSharedPreferences("lacrima_internal", 0));
        }
        return value;
    }
}
