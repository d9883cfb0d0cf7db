package com.facebook.liblite.mqttnano.android;

import android.os.SystemClock;

/**
 * Keeps an MQTT connection alive: after each keep-alive interval a ping is handed to the sender
 * (ConnectionHeartbeat$1), and each answer (PINGRESP) or other server packet counts as a heartbeat.
 * Guarded by this object.
 */
public final class ConnectionHeartbeat {
    public static final Object PING = new Object();

    public final MqttSender handlerHolder;
    public final long intervalMs;
    /** The ping waiting to be sent, null when none is armed. */
    public Object pendingPayload;
    public long lastHeartbeatTime;
    private final ConnectionHeartbeat$1 sendPing = new ConnectionHeartbeat$1(this);

    public ConnectionHeartbeat(MqttSender sender, long intervalMs) {
        this.handlerHolder = sender;
        this.intervalMs = intervalMs;
    }

    /** Arms the next ping one interval from now, replacing an armed one. */
    public synchronized void schedule() {
        pendingPayload = PING;
        handlerHolder.handler.removeCallbacks(sendPing);
        handlerHolder.handler.postDelayed(sendPing, intervalMs);
    }

    public synchronized void onHeartbeat() {
        lastHeartbeatTime = SystemClock.elapsedRealtime();
    }

    public synchronized void cancel() {
        handlerHolder.handler.removeCallbacks(sendPing);
        clearPending(this);
    }

    public static void clearPending(ConnectionHeartbeat heartbeat) {
        synchronized (heartbeat) {
            heartbeat.pendingPayload = null;
        }
    }
}
