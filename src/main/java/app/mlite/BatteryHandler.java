package app.mlite;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

/**
 * Attributes battery use to calls on its own thread: message 105 (obj: the call's key) notes the
 * battery level when a call starts, message 106 logs the level drop and duration when it ends.
 */
public final class BatteryHandler extends Handler {
    public String callKey;
    public int callStartLevel = -1;
    public long callStartTime;

    public BatteryHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                // Cold start: a new attribution period begins with no wake lock or wake-up records.
                WakeLockUtil.state.reset();
                WakeStateHolder.state.reset();
                break;
            case 105:
                callKey = (String) msg.obj;
                callStartLevel = batteryLevel();
                callStartTime = SystemClock.elapsedRealtime();
                break;
            case 106:
                if (callStartLevel >= 0) {
                    AnalyticsEvent event = AnalyticsEvent.create(null, "rtc_call_battery");
                    if (event.isEnabled()) {
                        event.putString("call_key", callKey);
                        event.putLong("start_level", callStartLevel);
                        event.putLong("end_level", batteryLevel());
                        event.putLong("duration_ms", SystemClock.elapsedRealtime() - callStartTime);
                        event.log();
                    }
                }
                callKey = null;
                callStartLevel = -1;
                break;
            default:
                break;
        }
    }

    /** The battery level in percent, or -1 when it is unknown. */
    public static int batteryLevel() {
        Context context = AppContextProvider.getContext();
        Intent status = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (status == null) {
            return -1;
        }
        int level = status.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = status.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        return level < 0 || scale <= 0 ? -1 : level * 100 / scale;
    }
}
