/*
 * Fills an enabled device status event. It reads battery percentage and charging state from the
 * sticky battery broadcast, then adds the free bytes of the data partition.
 */
package app.mlite;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.StatFs;

/** Puts battery and free storage into the device status event. */
public final class DeviceStatusTask implements Runnable {
    private final AnalyticsEvent event;

    public DeviceStatusTask(AnalyticsEvent event) {
        this.event = event;
    }

    @Override
    public void run() {
        if (!event.isEnabled()) {
            return;
        }
        Context context = AppContextHolder.getContext();
        // A null receiver registers nothing and returns the last sticky battery broadcast, or null
        // if none has been sent.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery != null) {
            int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            // Missing extras read as -1 and are skipped. For example, level 45 at scale 50 gives
            // 45*100/50 = 90.
            if (level >= 0 && scale > 0) {
                event.put("battery_pct", level * 100 / scale);
            }
            event.put("charging", battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0);
        }
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        event.put("free_internal_bytes", stat.getAvailableBytes());
    }
}
