/*
 * Forwards foreground changes to the native app state logger under a lock on the native class, so
 * the init check and the call happen together.
 */
package app.mlite;

import com.facebook.analytics.appstatelogger.AppStateLoggerNative;

public final class AppStateLoggerListener implements LifecycleListener {
    @Override // app.mlite.LifecycleListener
    public final void onForegroundChanged(boolean z) {
        boolean z2;
        synchronized (AppStateLoggerNative.class) {
            if (AppStateLoggerNative.sAppStateLoggerNativeInited) {
                boolean z3 = true;
                if (!z) {
                    z3 = false;
                }
                if (z) {
                    z2 = true;
                } else {
                    z2 = false;
                }
                // Both arguments carry the same value as z.
                AppStateLoggerNative.appInForeground(z3, z2);
            } else {
                // Until native init has run, each change is dropped with only a warning.
                Logger.warn("AppStateLoggerNative", "AppStateLoggerNative.initializeNativeCrashReporting not called.");
            }
        }
    }
}
