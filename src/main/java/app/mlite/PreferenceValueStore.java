package app.mlite;

/** A ValueStore kept in one of the app's preference stores. */
public final class PreferenceValueStore implements ValueStore {
    public final ConfigStore store;

    public PreferenceValueStore(ConfigStore store) {
        this.store = store;
    }

    @Override
    public void putValue(String key, String value) {
        store.prefs.edit().putString(key, value).apply();
    }

    @Override
    public String getValue(String key, String defaultValue) {
        return store.getString(key, defaultValue);
    }
}
