package app.mlite;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs the optimistic-write manager's work on its own thread. Message 4 (sent after an app update)
 * drops the pending optimistic writes that an older version left behind.
 */
public final class OptimisticWriteHandler extends Handler {
    public static final int MSG_CLEAR_PENDING = 4;

    private final OptimisticWriteManager manager;

    public OptimisticWriteHandler(Looper looper, OptimisticWriteManager manager) {
        super(looper);
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == MSG_CLEAR_PENDING) {
            manager.clearPending();
        }
    }
}
