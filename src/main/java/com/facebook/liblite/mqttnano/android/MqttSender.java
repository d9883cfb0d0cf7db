package com.facebook.liblite.mqttnano.android;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import app.mlite.Logger;
import app.mlite.MqttConnection;

import java.io.IOException;

/**
 * The thread that writes keep-alive pings of one MQTT connection. Message 4 sends a PINGREQ.
 */
public final class MqttSender {
    public static final int MSG_SEND_PING = 4;

    public final HandlerThread thread;
    public final Handler handler;

    public MqttSender(final MqttConnection connection) {
        thread = new HandlerThread("MqttSender");
        thread.start();
        handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message message) {
                if (message.what == MSG_SEND_PING) {
                    try {
                        connection.ping();
                    } catch (IOException e) {
                        Logger.warn("MqttSender", "ping failed", e);
                        connection.close();
                    }
                }
            }
        };
    }

    public void quit() {
        thread.quitSafely();
    }
}
