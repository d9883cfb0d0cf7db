package app.mlite;

/** Supplies the store of the start-up collector's values (the "lacrima_startup" store). */
public final class SettingsProvider implements StartupListenerProvider {
    public final LacrimaConfig config;
    private ValueStore store;

    public SettingsProvider(LacrimaConfig config) {
        this.config = config;
    }

    @Override
    public synchronized Object get() {
        if (store == null) {
            store = new PreferenceValueStore(SharedPrefsProvider.getStore("lacrima_startup"));
        }
        return store;
    }
}
