package app.mlite;

/** Hands out the provider of the app's named preference stores. */
public final class PreferencesFactory {
    private PreferencesFactory() {
    }

    /** The named preference stores, as a source of stores. */
    public static ConfigSource create() {
        return SharedPrefsProvider::getStore;
    }

    public static SharedPrefsProvider getInstance() {
        return SharedPrefsProvider.getInstance();
    }

    public static ConfigStore get(String name) {
        return SharedPrefsProvider.get(name);
    }
}
