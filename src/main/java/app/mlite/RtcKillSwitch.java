/*
 * Caches the kill-switch value after computing it once inside a trace section, and counts each
 * computation. The computed value is true.
 */
package app.mlite;

import java.util.concurrent.atomic.AtomicInteger;

public final class RtcKillSwitch {
    public static int cachedState = -1;
    public static Boolean cachedValue;

    public static Boolean getCachedValue() {
        // Returns null until checkKillSwitch has cached a value and set the state to 1.
        return cachedState == 1 ? cachedValue : null;
    }

    public static boolean checkKillSwitch(AtomicInteger counter, TraceSection trace) {
        // The value is computed only while nothing is cached. The counter is incremented each
        // time, so after the first call it stays unchanged.
        if (cachedValue == null || cachedState != 1) {
            counter.getAndIncrement();
            trace.begin("mlite.rtc.core.RtcCoreKillSwitch");
            try {
                boolean enabled = true;
                cachedValue = enabled;
                cachedState = 1;
            } finally {
                trace.end();
            }
        }
        return cachedValue;
    }
}
