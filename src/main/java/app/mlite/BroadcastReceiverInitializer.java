/*
 * On init, and only when the previous session id equals the empty string, registers one
 * shutdown/boot receiver for both the shutdown and boot-completed broadcasts. Before that, it
 * resets the stored last-shutdown time and points the receiver at the session directory. The work
 * runs inside a trace section. Failures inside the registration block are logged and swallowed.
 * Failures while building the receiver or reading the config end the trace and propagate. onStart
 * and onStop do nothing.
 */
package app.mlite;

import android.content.Context;
import android.content.IntentFilter;

import com.facebook.errorreporting.lacrima.detector.broadcast.SecureShutdownBootBroadcastReceiver;

import java.io.File;

public final class BroadcastReceiverInitializer implements ReportSenderHook {
    @Override // app.mlite.ReportSenderHook
    public final void onStart(LacrimaConfig lacrimaConfig) {
    }

    @Override // app.mlite.ReportSenderHook
    public final void onStop(LacrimaConfig lacrimaConfig) {
    }

    @Override // app.mlite.ReportSenderHook
    public final void onInit(LacrimaConfig lacrimaConfig) {
        if (((String) lacrimaConfig.previousSessionId.get()).equals("")) {
            LacrimaTrace.begin("BroadcastReceiverDetector", -1785855118);
            try {
                SecureReceiverBase secureShutdownBootBroadcastReceiver = new SecureShutdownBootBroadcastReceiver();
                Context context = lacrimaConfig.application;
                ReportFileSet files = lacrimaConfig.getFiles();
                try {
                    // Writes 0 as the last shutdown time before the receiver is registered.
                    ValueStores.forContext(context).putValue("last_device_shutdown_s", Long.toString(0L));
                    File file = files.sessionDir;
                    Preconditions.checkNotNull(file, "Did you call SessionManager.init()?");
                    // The directory goes into a static field, so every instance of the receiver
                    // class shares it.
                    SecureShutdownBootBroadcastReceiver.sessionDir = file;
                    ServiceLocator instance = ServiceLocator.getInstance();
                    // Without a service locator nothing is registered and only a warning is
                    // logged.
                    if (instance == null) {
                        Logger.warn("lacrima", "SecureContextHelper is null");
                    } else {
                        IntentFilter intentFilter = new IntentFilter("android.intent.action.ACTION_SHUTDOWN");
                        // The secure context is assigned before each registration, and the same
                        // receiver object serves both filters.
                        secureShutdownBootBroadcastReceiver.secureContext = ServiceLocator.getSecureContext(instance);
                        context.registerReceiver(secureShutdownBootBroadcastReceiver, intentFilter);
                        IntentFilter intentFilter2 = new IntentFilter("android.intent.action.BOOT_COMPLETED");
                        secureShutdownBootBroadcastReceiver.secureContext = ServiceLocator.getSecureContext(instance);
                        context.registerReceiver(secureShutdownBootBroadcastReceiver, intentFilter2);
                    }
                } catch (Throwable th) {
                    Logger.error("lacrima", "SecureShutdownBootBroadcastReceiver failed", th);
                }
            } catch (Throwable th) {
                LacrimaTrace.end(-1814379116);
                throw th;
            }
            LacrimaTrace.end(33335570);
        }
    }
}
