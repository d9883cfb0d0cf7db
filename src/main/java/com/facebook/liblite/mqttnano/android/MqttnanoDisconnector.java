package com.facebook.liblite.mqttnano.android;

import android.os.Handler;

import app.mlite.MqttConnection;

/**
 * Disconnects an MQTT connection after it has been idle for a while (e.g. once the app went to the
 * background); scheduling again restarts the wait.
 */
public final class MqttnanoDisconnector {
    public final Handler handler;
    public volatile MqttConnection connection;
    private final MqttnanoDisconnector$1 disconnect = new MqttnanoDisconnector$1(this);

    public MqttnanoDisconnector(Handler handler, MqttConnection connection) {
        this.handler = handler;
        this.connection = connection;
    }

    public void schedule(long delayMs) {
        handler.removeCallbacks(disconnect);
        handler.postDelayed(disconnect, delayMs);
    }

    public void cancel() {
        handler.removeCallbacks(disconnect);
    }
}
