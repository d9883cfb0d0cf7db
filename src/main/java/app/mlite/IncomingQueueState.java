/*
 * Tracks whether the incoming queue is probably drained: whether a procedure was handled, and
 * whether a background ping and its 15 s timeout, message 9, are in flight.
 */
package app.mlite;

import com.ralteria.mlite.syncjob.MLiteSyncJobManager$IncomingQueueState$1;

public final class IncomingQueueState {
    public final MLiteSyncJobManager manager;
    public final Runnable pingRunnable;
    public boolean procedureHandled;
    public boolean pingPending;
    /**
     * Volatile, so a value written on another thread is visible to the handler thread that reads
     * it.
     */
    public volatile boolean pingSucceeded;

    public IncomingQueueState(MLiteSyncJobManager mLiteSyncJobManager) {
        this.manager = mLiteSyncJobManager;
        this.pingRunnable = new MLiteSyncJobManager$IncomingQueueState$1(this);
    }
}
