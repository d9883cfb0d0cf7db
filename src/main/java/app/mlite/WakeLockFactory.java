package app.mlite;

import android.os.PowerManager;

/**
 * Makes the app's wake locks.
 */
public final class WakeLockFactory {
    private WakeLockFactory() {
    }

    /** levelAndFlags as PowerManager.newWakeLock takes them, e.g. 1 for PARTIAL_WAKE_LOCK. */
    public static PowerManager.WakeLock newWakeLock(PowerManager powerManager, int levelAndFlags, String tag) {
        return powerManager.newWakeLock(levelAndFlags, tag);
    }

    public static void setReferenceCounted(PowerManager.WakeLock wakeLock, boolean referenceCounted) {
        wakeLock.setReferenceCounted(referenceCounted);
    }
}
