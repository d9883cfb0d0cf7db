package app.mlite;

import android.os.Looper;
import android.os.MessageQueue;

/**
 * Tells the listener "idle" the first time the main thread has nothing left to do after start().
 */
public final class IdleDetector implements MessageQueue.IdleHandler {
    public final ReadyEventListener listener;
    private boolean started;

    public IdleDetector(ReadyEventListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (!started) {
            started = true;
            Looper.getMainLooper().getQueue().addIdleHandler(this);
        }
    }

    public void stop() {
        if (started) {
            started = false;
            Looper.getMainLooper().getQueue().removeIdleHandler(this);
        }
    }

    @Override
    public boolean queueIdle() {
        started = false;
        listener.reportEvent("idle");
        return false;
    }
}
