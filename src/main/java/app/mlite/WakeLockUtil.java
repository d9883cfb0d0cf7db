package app.mlite;

import android.os.PowerManager;
import android.os.SystemClock;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Keeps track of the wake locks the app holds, for power attribution: when each was acquired and
 * for how long at most (-1 for no timeout).
 */
public final class WakeLockUtil {
    private static final Map<PowerManager.WakeLock, long[]> held = new IdentityHashMap<>();
    /** The wake lock records of the current battery attribution period. */
    public static final WakeLockState state = new WakeLockState();

    private WakeLockUtil() {
    }

    public static synchronized void trace(PowerManager.WakeLock wakeLock, long timeoutMs) {
        held.put(wakeLock, new long[]{SystemClock.elapsedRealtime(), timeoutMs});
    }

    public static synchronized void untrace(PowerManager.WakeLock wakeLock) {
        held.remove(wakeLock);
    }
}
