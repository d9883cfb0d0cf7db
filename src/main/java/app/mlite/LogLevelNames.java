/*
 * Maps an android.util.Log priority to the upper-case level name that is written into log lines.
 */
package app.mlite;

import android.util.Log;

/** The names of the android.util.Log levels, as written in the log file. */
public final class LogLevelNames {
    public static String nameOf(int level) {
        switch (level) {
            case Log.VERBOSE:
                return "VERBOSE";
            case Log.DEBUG:
                return "DEBUG";
            case Log.INFO:
                return "INFO";
            case Log.WARN:
                return "WARN";
            case Log.ERROR:
                return "ERROR";
            case Log.ASSERT:
                return "ASSERT";
            default:
                // A level outside VERBOSE through ASSERT keeps its number, so 8 gives "LEVEL8" and
                // 0 gives "LEVEL0".
                return "LEVEL" + level;
        }
    }
}
