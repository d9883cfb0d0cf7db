package com.facebook.liblite.mqttnano.android;

import android.os.ConditionVariable;
import android.os.SystemClock;

/**
 * Keeps an MQTT connection alive: after each keep-alive interval a ping is handed to the sender
 * (ConnectionHeartbeat$1), and each answer (PINGRESP) or other server packet counts as a heartbeat.
 * Guarded by this object.
 */
public final class ConnectionHeartbeat {
    public static final Object PING = new Object();

    public final MqttSender sender;
    public final long intervalMs;
    /** The ping waiting to be sent, null when none is armed. */
    public Object pendingToken;
    public long lastHeartbeatTime;
    /** Opened by each heartbeat; closed by a caller that waits for a fresh one. */
    public final ConditionVariable heartbeatLatch = new ConditionVariable();
    private final ConnectionHeartbeat$1 sendPing = new ConnectionHeartbeat$1(this);

    public ConnectionHeartbeat(MqttSender sender, long intervalMs) {
        this.sender = sender;
        this.intervalMs = intervalMs;
    }

    /** Arms the next ping one interval from now, replacing an armed one. */
    public synchronized void schedule() {
        pendingToken = PING;
        sender.handler.removeCallbacks(sendPing);
        sender.handler.postDelayed(sendPing, intervalMs);
    }

    public synchronized void onHeartbeat() {
        lastHeartbeatTime = SystemClock.elapsedRealtime();
        heartbeatLatch.open();
    }

    public synchronized void cancel() {
        sender.handler.removeCallbacks(sendPing);
        clearPending(this);
    }

    public static void clearPending(ConnectionHeartbeat heartbeat) {
        synchronized (heartbeat) {
            heartbeat.pendingToken = null;
        }
    }
}
