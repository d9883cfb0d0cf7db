package app.mlite;

import android.os.ConditionVariable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Schedules the delivery of the analytics counters. Message 1 carries whether the app is now in
 * the background; going to the background delivers the pending counters at once.
 */
public final class PigeonDeliveryHandler extends Handler {
    public boolean inBackground;

    public PigeonDeliveryHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 1) {
            return;
        }
        inBackground = (Boolean) msg.obj;
        if (inBackground) {
            Handler worker = CounterBackendFactory.get().backend.getActiveWorker().handler;
            worker.sendMessage(worker.obtainMessage(MessageWorker.MSG_FLUSH, new ConditionVariable()));
        }
    }
}
