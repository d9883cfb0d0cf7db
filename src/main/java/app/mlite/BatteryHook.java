package app.mlite;

import android.os.HandlerThread;

/** The thread on which battery use is attributed, and its handler. */
public final class BatteryHook {
    public final BatteryHandler handler;

    public BatteryHook() {
        HandlerThread thread = new HandlerThread("BatteryAttribution");
        thread.start();
        this.handler = new BatteryHandler(thread.getLooper());
    }
}
