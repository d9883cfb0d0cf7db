package app.mlite;

/**
 * Where Logger sends its lines. Levels follow android.util.Log: 4 debug/info, 5 warn, 6 error.
 */
public interface LogSink {
    void setLevel(int level);

    int getLevel();

    boolean isLoggable(int level);

    void debug(String tag, String msg);

    void debugWithThrowable(String tag, String msg, Throwable th);

    void warn(String tag, String msg);

    void warnWithThrowable(String tag, String msg, Throwable th);

    void error(String tag, String msg);

    void error(String tag, String msg, Throwable th);

    /** An error that is also worth reporting outside the log; here it is logged like error. */
    void fallbackError(String tag, String msg);

    void fallbackErrorWithThrowable(String tag, String msg, Throwable th);

    void logError(String tag, String msg);
}
