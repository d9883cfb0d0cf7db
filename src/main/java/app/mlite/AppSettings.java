package app.mlite;

import android.content.Context;

/** App-wide flags kept in the "app_settings" preferences; each put is written at once. */
public final class AppSettings {
    public static final AppSettings instance = new AppSettings();

    public final Flags preferences = new Flags();

    private AppSettings() {
    }

    public static final class Flags {
        public void putBoolean(String key, boolean value) {
            AppContextProvider.get().getSharedPreferences("app_settings", Context.MODE_PRIVATE)
                    .edit().putBoolean(key, value).apply();
        }
    }
}
