package app.mlite;

/** Base of the app's loggers: the level below which lines are dropped, and plain logging to logcat. */
public abstract class AbstractLogger {
    public volatile int logLevel = android.util.Log.INFO;

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    public int getLogLevel() {
        return logLevel;
    }

    /** Writes a line to logcat when its level is not below the logger's level. */
    public void log(int level, String tag, String msg) {
        if (level >= logLevel) {
            android.util.Log.println(level, tag, msg);
        }
    }
}
