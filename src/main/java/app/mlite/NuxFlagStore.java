package app.mlite;

import android.content.Context;
import android.content.SharedPreferences;

/** Markers of the NUX flows ("main_nux_key" and the like), kept in their own preferences file. */
public final class NuxFlagStore {
    private static NuxFlagStore instance;

    public final SharedPreferences prefs;

    private NuxFlagStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static synchronized NuxFlagStore get() {
        if (instance == null) {
            instance = new NuxFlagStore(AppContextHolder.getContext().getSharedPreferences("nux_flags", Context.MODE_PRIVATE));
        }
        return instance;
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
