package app.mlite;

import android.os.HandlerThread;

/** The handler, on its own thread, that the app's foreground changes are sent to for counter delivery. */
public final class PigeonCounterDeliveryScheduling {
    public static final PigeonDeliveryHandler handler;

    static {
        HandlerThread thread = new HandlerThread("PigeonCounterDelivery");
        thread.start();
        handler = new PigeonDeliveryHandler(thread.getLooper());
    }

    private PigeonCounterDeliveryScheduling() {
    }
}
