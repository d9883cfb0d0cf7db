/*
 * Crash handler that forwards each uncaught exception and its thread to the wrapped
 * SessionSettings, ignoring the CrashInfo argument.
 */
package app.mlite;

public final class AnrCrashDelegate implements CrashInfoHandler {
    public final SessionSettings delegate;

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable, CrashInfo crashInfo) {
        this.delegate.handleUncaughtException(thread, throwable);
    }

    public AnrCrashDelegate(SessionSettings delegate) {
        this.delegate = delegate;
    }
}
