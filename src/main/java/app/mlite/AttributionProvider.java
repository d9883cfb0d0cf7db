/*
 * Fills an AttributionEvent metric from the sticky battery broadcast with the battery level in per
 * mille and a running total of charging time. Each snapshot adds the real time since the previous
 * snapshot when that previous one found the device charging or full. The total and the
 * last-snapshot fields are shared between calls, so snapshot is synchronized.
 */
package app.mlite;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.SystemClock;

/**
 * Reads the battery (AttributionEvent) from the sticky battery broadcast. Charging time adds up
 * the real time between snapshots that found the device charging.
 */
public final class AttributionProvider implements StatsProvider {
    public final Context context;
    private long chargingMs;
    private long lastRealtime = -1;
    private boolean lastCharging;

    public AttributionProvider(Context context) {
        this.context = context;
    }

    @Override
    public synchronized boolean snapshot(StatsMetric out) {
        // With a null receiver this only returns the current sticky battery intent, or null when
        // there is none.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return false;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Missing extras come back as -1, and a zero scale would divide by zero; the snapshot
        // fails before any state is changed.
        if (level < 0 || scale <= 0) {
            return false;
        }
        int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        boolean charging = status == BatteryManager.BATTERY_STATUS_CHARGING
                || status == BatteryManager.BATTERY_STATUS_FULL;
        long now = SystemClock.elapsedRealtime();
        // An interval counts as charging by the state seen at its start; the first snapshot, with
        // lastRealtime still -1, adds nothing.
        if (lastRealtime >= 0 && lastCharging) {
            chargingMs += now - lastRealtime;
        }
        lastRealtime = now;
        lastCharging = charging;
        // E.g. level 37 of scale 50 gives 37 * 1000 / 50 = 740.
        out.values[AttributionEvent.LEVEL_PER_MILLE] = level * 1000L / scale;
        out.values[AttributionEvent.CHARGING_MS] = chargingMs;
        return true;
    }
}
