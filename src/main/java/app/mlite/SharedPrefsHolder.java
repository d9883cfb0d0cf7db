package app.mlite;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** The app's default preferences, where the notification settings are kept. */
public final class SharedPrefsHolder {
    public final SharedPreferences preferences;
    public final SharedPreferences prefs;

    public SharedPrefsHolder(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.prefs = preferences;
    }
}
