/*
 * Holds only a level, shared through one instance; every output method is empty, so nothing is
 * written whatever the level.
 */
package app.mlite;

/**
 * The sink in place before the app installs its own: it keeps the level and drops every line.
 */
public final class NoopLogSink implements LogSink {
    public static final NoopLogSink instance = new NoopLogSink();

    /**
     * Starts at 5 and is volatile, so a level set on one thread is seen by callers on others.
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
        // The comparison is greater-or-equal, so with the level at 5, a call with 4 gives false
        // and a call with 5 gives true.
        return level >= this.level;
    }

    @Override
    public void debug(String tag, String msg) {
    }

    @Override
    public void debugWithThrowable(String tag, String msg, Throwable th) {
    }

    @Override
    public void warn(String tag, String msg) {
    }

    @Override
    public void warnWithThrowable(String tag, String msg, Throwable th) {
    }

    @Override
    public void error(String tag, String msg) {
    }

    @Override
    public void error(String tag, String msg, Throwable th) {
    }

    @Override
    public void fallbackError(String tag, String msg) {
    }

    @Override
    public void fallbackErrorWithThrowable(String tag, String msg, Throwable th) {
    }

    @Override
    public void logError(String tag, String msg) {
    }
}
