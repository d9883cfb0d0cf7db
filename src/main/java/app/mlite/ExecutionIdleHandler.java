/*
 * Each time the message queue goes idle, asks native code whether to delay its idle advance
 * callback; returning true keeps the handler installed.
 */
package app.mlite;

import android.os.MessageQueue;

import com.facebook.msys.mci.ExecutionIdle;

public final class ExecutionIdleHandler implements MessageQueue.IdleHandler {
    @Override
    public boolean queueIdle() {
        ExecutionIdle.nativeMaybeDelayIdleQueueAdvanceCallback();
        return true;
    }
}
