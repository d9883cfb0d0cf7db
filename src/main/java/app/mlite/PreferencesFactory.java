package app.mlite;

/** Hands out the provider of the app's named preference stores. */
public final class PreferencesFactory {
    private PreferencesFactory() {
    }

    public static SharedPrefsProvider create() {
        return SharedPrefsProvider.getInstance();
    }

    public static SharedPrefsProvider getInstance() {
        return SharedPrefsProvider.getInstance();
    }

    public static ConfigStore get(String name) {
        return SharedPrefsProvider.get(name);
    }
}
