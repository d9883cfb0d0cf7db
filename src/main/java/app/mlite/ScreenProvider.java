/*
 * Fills the two slots of a ScreenEvent with the current uptime and elapsed realtime.
 */
package app.mlite;

import android.os.SystemClock;

/** Reads the process time (ScreenEvent). */
public final class ScreenProvider implements StatsProvider {
    @Override
    public boolean snapshot(StatsMetric out) {
        out.values[ScreenEvent.UPTIME_MS] = SystemClock.uptimeMillis();
        // elapsedRealtime includes deep sleep and uptimeMillis does not. snapshot always reports
        // success.
        out.values[ScreenEvent.REALTIME_MS] = SystemClock.elapsedRealtime();
        return true;
    }
}
