/*
 * Forwards each LogSink call to the matching android.util.Log method, and both error and fallback
 * error go to Log.e. The level is stored and compared only in isLoggable. The output methods write
 * without checking it, so any filtering is left to callers.
 */
package app.mlite;

import android.util.Log;

/**
 * Log sink that writes to android.util.Log. Its class name is one of the logging frames that crash
 * reports skip when they look for the caller.
 */
public class LoggingFrameFilter implements LogSink {
    /**
     * Starts at 5 (warn), so isLoggable passes 5 and above. It is volatile so that a level set on
     * one thread is seen by logging on others.
     */
    private volatile int level = 5;

    @Override
    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public boolean isLoggable(int level) {
        return level >= this.level;
    }

    public void logDebug(String tag, String msg) {
        Log.d(tag, msg);
    }

    /**
     * This is the throwable overload that error and fallbackErrorWithThrowable both route through.
     */
    public void logError(String tag, String msg, Throwable th) {
        Log.e(tag, msg, th);
    }

    @Override
    public void logError(String tag, String msg) {
        Log.e(tag, msg);
    }

    @Override
    public void debug(String tag, String msg) {
        logDebug(tag, msg);
    }

    @Override
    public void debugWithThrowable(String tag, String msg, Throwable th) {
        Log.d(tag, msg, th);
    }

    @Override
    public void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    @Override
    public void warnWithThrowable(String tag, String msg, Throwable th) {
        Log.w(tag, msg, th);
    }

    @Override
    public void error(String tag, String msg) {
        logError(tag, msg);
    }

    @Override
    public void error(String tag, String msg, Throwable th) {
        logError(tag, msg, th);
    }

    @Override
    public void fallbackError(String tag, String msg) {
        logError(tag, msg);
    }

    @Override
    public void fallbackErrorWithThrowable(String tag, String msg, Throwable th) {
        logError(tag, msg, th);
    }
}
