package app.mlite;

/**
 * Named key-value stores of the app, one per name.
 */
public final class StorageRegistry {
    public ConfigStore get(String name) {
        return SharedPrefsProvider.getStore(name);
    }
}
