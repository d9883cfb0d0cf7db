package app.mlite;

import android.content.Context;

import java.util.HashMap;

/**
 * The app's named preference stores (e.g. "cold_start", "cross_user_cold_start"), one
 * ConfigStore per name, opened on the application context. All the lookup names return the same
 * store.
 */
public final class SharedPrefsProvider {
    private static final SharedPrefsProvider instance = new SharedPrefsProvider();
    private static final HashMap<String, ConfigStore> stores = new HashMap<>();

    private SharedPrefsProvider() {
    }

    public static SharedPrefsProvider getInstance() {
        return instance;
    }

    /** Opens the named store as a config value of its own. */
    public ConfigValue getValue(String name) {
        return TableBuilder.create(name);
    }

    public static synchronized ConfigStore getStore(String name) {
        ConfigStore store = stores.get(name);
        if (store == null) {
            Context context = AppContextProvider.get();
            store = new ConfigStore(context.getSharedPreferences(name, Context.MODE_PRIVATE));
            stores.put(name, store);
        }
        return store;
    }

    public static ConfigStore get(String name) {
        return getStore(name);
    }

    public static ConfigStore open(String name) {
        return getStore(name);
    }

    public static ConfigStore getPrefs(String name) {
        return getStore(name);
    }

    public static ConfigStore getSharedPrefs(String name) {
        return getStore(name);
    }

    public static ConfigStore getConfigStore(String name) {
        return getStore(name);
    }
}
