package app.mlite;

import android.content.Context;
import android.content.SharedPreferences;

/** Settings of class tracing and the report collectors, kept in their own preferences file. */
public final class ClassTracingPrefs {
    public static final String PREFS_NAME = "class_tracing";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The stored number for {@code key}, 0 when unset. */
    public static int getInt(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    /** Stores 1 (on) or 0 (off) for {@code key}, read back by getInt. */
    public static void setEnabled(Context context, String key, int enabled) {
        prefs(context).edit().putInt(key, enabled).apply();
    }
}
