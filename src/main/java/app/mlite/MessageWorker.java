/*
 * Starts a named HandlerThread with a Handler on its looper. A caller can send MSG_FLUSH carrying
 * a ConditionVariable and block on it until the worker thread handles that message.
 */
package app.mlite;

import android.os.ConditionVariable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

/** A worker thread of the counters backend; message 7 opens the ConditionVariable it carries. */
public final class MessageWorker {
    public static final int MSG_FLUSH = 7;

    public final Handler handler;

    public MessageWorker(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        this.handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Any other message code is ignored.
                if (msg.what == MSG_FLUSH) {
                    ((ConditionVariable) msg.obj).open();
                }
            }
        };
    }
}
