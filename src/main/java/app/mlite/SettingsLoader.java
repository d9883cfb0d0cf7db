/*
 * Stores strings in the app-private SharedPreferences file "lacrima_startup". putValue writes with
 * apply, so getValue sees the change at once while the disk write happens in the background.
 */
package app.mlite;

import android.content.Context;
import android.content.SharedPreferences;

/** The start-up collector's values, kept in the app's "lacrima_startup" preferences. */
public final class SettingsLoader implements ValueStore {
    private final SharedPreferences prefs;

    public SettingsLoader(Context context) {
        this.prefs = context.getSharedPreferences("lacrima_startup", Context.MODE_PRIVATE);
    }

    @Override
    public void putValue(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    @Override
    public String getValue(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }
}
