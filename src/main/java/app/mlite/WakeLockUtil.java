package app.mlite;

import android.os.PowerManager;
import android.os.SystemClock;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Keeps track of the wake locks the app holds, for power attribution: when each was acquired and
 * for how long at most (-1 for no timeout).
 */
public final class WakeLockUtil implements MetricCollector {
    private static final Map<PowerManager.WakeLock, long[]> held = new IdentityHashMap<>();
    /** The wake lock records of the current battery attribution period. */
    public static final WakeLockState state = new WakeLockState();

    /** The collector of the wake locks held (WakeLockAttribution). */
    public static final WakeLockUtil instance = new WakeLockUtil();

    private WakeLockUtil() {
    }

    @Override
    public Object create() {
        return new WakeLockAttribution();
    }

    /** Counts the wake locks held now and the time since each was acquired. */
    @Override
    public boolean update(Object metric) {
        WakeLockAttribution attribution = (WakeLockAttribution) metric;
        long now = SystemClock.elapsedRealtime();
        synchronized (WakeLockUtil.class) {
            attribution.heldCount = held.size();
            attribution.heldMs = 0L;
            for (long[] acquired : held.values()) {
                attribution.heldMs += now - acquired[0];
            }
        }
        return true;
    }

    public static synchronized void trace(PowerManager.WakeLock wakeLock, long timeoutMs) {
        held.put(wakeLock, new long[]{SystemClock.elapsedRealtime(), timeoutMs});
    }

    public static synchronized void untrace(PowerManager.WakeLock wakeLock) {
        held.remove(wakeLock);
    }
}
