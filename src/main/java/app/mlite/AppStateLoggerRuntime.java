package app.mlite;

import android.app.Application;

/**
 * The crash reporter that writes Java crashes to the crash buffers and keeps the app-state log:
 * install() sets its crash handler and config.
 */
public final class AppStateLoggerRuntime extends CrashReporter {
    public final Application application;
    public CrashHandler crashHandler;
    public CrashConfig crashConfig;

    public AppStateLoggerRuntime(Application application) {
        this.application = application;
    }
}
