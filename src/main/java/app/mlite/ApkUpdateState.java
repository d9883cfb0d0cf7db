/*
 * Answers whether the app is in the locked or pre-lock expiry state, using feature gates 34 and 35
 * unless the cold_start ignore flag is set. A main-thread handler and an ApkExpireResetListener
 * are created together on first need and registered with the lifecycle registry. That first need
 * is either seeing the ignore flag or a call to getHandler.
 */
package app.mlite;

import android.os.Looper;

public final class ApkUpdateState {
    /**
     * Read once at class load; in this code only ApkExpireResetListener changes it, and only to
     * false.
     */
    public static volatile boolean apkExpireEnabled = FeatureGate.check(34, false);
    public static MainHandler handler;
    public static ApkExpireResetListener listener;

    public static synchronized MainHandler getHandler() {
        ensureInitialized();
        return handler;
    }

    /**
     * A null handler is the only test, so the listener is created and registered only together
     * with a new handler.
     */
    public static void ensureInitialized() {
        if (handler == null) {
            handler = new MainHandler(Looper.getMainLooper());
            listener = new ApkExpireResetListener();
            LifecycleRegistry.instance.register(listener);
        }
    }

    public static boolean isApkExpired() {
        // When the ignore flag is set, both checks return false regardless of the feature gates.
        if (TableBuilder.get("cold_start").getBoolean("ignore_apk_expired", false)) {
            if (handler == null) {
                Logger.info("ApkUpdateState", "Apk expire is ignored, maybe subscribe to GK changes");
                ensureInitialized();
            }
            return false;
        }
        return apkExpireEnabled;
    }

    public static boolean isPreLockExpired() {
        if (TableBuilder.get("cold_start").getBoolean("ignore_apk_expired", false)) {
            if (handler == null) {
                Logger.info("ApkUpdateState", "Apk expire is ignored, maybe subscribe to GK changes");
                ensureInitialized();
            }
            return false;
        }
        return FeatureGate.check(35, false);
    }

    public static final ApkUpdateState instance = new ApkUpdateState();

    public static ApkUpdateState getInstance() {
        return instance;
    }

    /** Stops telling the listener of the handler's expiry state changes. */
    public void removeListener(JobTask jobTask) {
        getHandler().unregister(jobTask);
    }
}
