package app.mlite;

import android.content.SharedPreferences;

/** Error reporting settings kept in the app's preferences, as string values by key. */
public final class InternalSettings {
    private final SharedPreferences prefs;

    public InternalSettings(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public String getValue(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void setValue(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
