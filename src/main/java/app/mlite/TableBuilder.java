package app.mlite;

import android.content.Context;

/**
 * Opens one of the app's named preference stores ("cold_start", "analytics", ...).
 */
public final class TableBuilder {
    private TableBuilder() {
    }

    public static ConfigStore get(String name) {
        return SharedPrefsProvider.get(name);
    }

    /** Opens the named store as a config value of its own. */
    public static ConfigValue create(String name) {
        return new ConfigValue(AppContextProvider.get().getSharedPreferences(name, Context.MODE_PRIVATE));
    }
}
