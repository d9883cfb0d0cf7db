package app.mlite;

import android.content.SharedPreferences;

/**
 * A named preference store (one SharedPreferences file), read directly and written through
 * {@link #edit()}.
 */
public class ConfigStore {
    public final SharedPreferences prefs;

    public ConfigStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** The named store of the app (one of the SharedPrefsProvider ones). */
    public static ConfigStore get(String name) {
        return SharedPrefsProvider.getStore(name);
    }

    /** The app's source of named stores (the SharedPrefsProvider ones). */
    public static ConfigSource getDefault() {
        return SharedPrefsProvider::getStore;
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public boolean has(String key) {
        return prefs.contains(key);
    }

    public ContentValuesBuilder edit() {
        return new ContentValuesBuilder(prefs.edit());
    }
}
