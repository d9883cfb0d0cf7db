package app.mlite;

import android.content.SharedPreferences;

/**
 * A preference store kept as a config value by its holder (e.g. the saved call record, the
 * "cold_start" trace store); read and written like any ConfigStore.
 */
public class ConfigValue extends ConfigStore {
    public ConfigValue(SharedPreferences prefs) {
        super(prefs);
    }
}
