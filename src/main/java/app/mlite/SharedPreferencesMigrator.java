package app.mlite;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

/**
 * Moves the values of a SharedPreferences file into one of the app's named stores: values the
 * target lacks are copied, then the source is emptied. The app's stores are SharedPreferences
 * files, so a file moved to a store of its own name is already in place.
 */
public final class SharedPreferencesMigrator {
    private static final SharedPreferencesMigrator instance = new SharedPreferencesMigrator();

    public static SharedPreferencesMigrator getInstance() {
        return instance;
    }

    public void migrate(String sourceName, String targetName) {
        if (sourceName.equals(targetName)) {
            return;
        }
        Context context = AppContextProvider.get();
        SharedPreferences source = context.getSharedPreferences(sourceName, Context.MODE_PRIVATE);
        Map<String, ?> values = source.getAll();
        if (values.isEmpty()) {
            return;
        }
        ConfigStore target = SharedPrefsProvider.getStore(targetName);
        SharedPreferences.Editor editor = target.prefs.edit();
        for (Map.Entry<String, ?> entry : values.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (target.contains(key)) {
                continue;
            }
            if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Set) {
                editor.putStringSet(key, (Set<String>) value);
            }
        }
        editor.commit();
        source.edit().clear().commit();
    }
}
