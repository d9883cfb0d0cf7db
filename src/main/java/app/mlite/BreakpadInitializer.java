/*
 * Hooks native crash reporting into the report sender lifecycle. onInit installs the exception
 * handler manager, onStop starts Breakpad with the current session id, and onStart does nothing.
 */
package app.mlite;

import android.app.Application;

import com.facebook.breakpad.BreakpadManager;

public final class BreakpadInitializer implements ReportSenderHook {
    public final long startFlags;
    public final Application application;

    @Override // app.mlite.ReportSenderHook
    public final void onStop(LacrimaConfig lacrimaConfig) {
        // The trace section is closed on both paths, and a failure ends it with its own marker
        // before being rethrown.
        LacrimaTrace.begin("NativeConfig.breakpadInit", -25366726);
        try {
            String str = (String) lacrimaConfig.sessionIdProvider.get();
            long j = this.startFlags;
            Application application = this.application;
            BreakpadManager.start(application, j, 1536000, str);
            BreakpadManager.setCustomData("asl_session_id", str);
            BreakpadManager.getMinidumpFlags();
        } catch (Throwable th) {
            LacrimaTrace.end(90647959);
            throw th;
        }
        LacrimaTrace.end(-2071777061);
    }

    @Override // app.mlite.ReportSenderHook
    public final void onStart(LacrimaConfig lacrimaConfig) {
    }

    public BreakpadInitializer(Application application) {
        // The start flags are fixed here and passed unchanged to BreakpadManager.start.
        this.startFlags = 2048;
        this.application = application;
    }

    @Override // app.mlite.ReportSenderHook
    public final void onInit(LacrimaConfig lacrimaConfig) {
        ExceptionHandlerManager.install();
    }
}
