package com.facebook.liblite.mqttnano.android;

import android.os.Handler;
import android.os.SystemClock;
import android.util.SparseIntArray;

/**
 * Waits for the server's answer to one message (a SUBACK, PUBACK or PINGRESP, by message id):
 * when it does not come within its timeout, onTimeout runs (it closes the connection).
 */
public final class PubSubTimeout {
    public final Handler handler;
    public final Runnable onTimeout;
    /** Timeout in ms of each message still waiting for its answer. */
    public final SparseIntArray timeouts = new SparseIntArray();
    public int messageId = -1;
    public long startTime;
    private final PubSubTimeout$1 check = new PubSubTimeout$1(this);

    public PubSubTimeout(Handler handler, Runnable onTimeout) {
        this.handler = handler;
        this.onTimeout = onTimeout;
    }

    /** Starts waiting for the answer to messageId. */
    public synchronized void expect(int messageId, int timeoutMs) {
        timeouts.put(messageId, timeoutMs);
        if (this.messageId == -1) {
            arm(messageId);
        }
    }

    /** The answer to messageId arrived. */
    public synchronized void received(int messageId) {
        timeouts.delete(messageId);
        if (this.messageId == messageId) {
            handler.removeCallbacks(check);
            this.messageId = -1;
            resetIfNeeded(this);
        }
    }

    public synchronized void cancel() {
        handler.removeCallbacks(check);
        timeouts.clear();
        messageId = -1;
    }

    private void arm(int messageId) {
        this.messageId = messageId;
        this.startTime = SystemClock.elapsedRealtime();
        handler.postDelayed(check, timeouts.get(messageId));
    }

    /** With no message being timed, starts timing the next one still waiting. Call holding the lock. */
    public static void resetIfNeeded(PubSubTimeout timeout) {
        if (timeout.messageId == -1 && timeout.timeouts.size() > 0) {
            timeout.arm(timeout.timeouts.keyAt(0));
        }
    }
}
