package app.mlite;

import android.util.Log;

import java.util.Locale;

/** Writes warnings and errors to the system log. */
public final class AppLog {
    private AppLog() {
    }

    /** The message is a format when arguments are given. */
    public static void warn(String tag, String message, Object... args) {
        Log.w(tag, args.length == 0 ? message : String.format(Locale.US, message, args));
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
