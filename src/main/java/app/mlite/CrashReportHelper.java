package app.mlite;

/**
 * Reports the outcome of a crash upload for the runtime that recorded the crash.
 */
public final class CrashReportHelper {
    public final AppStateLoggerRuntime runtime;

    public CrashReportHelper(AppStateLoggerRuntime runtime) {
        this.runtime = runtime;
    }
}
