package com.facebook.liblite.mqttnano.android;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import app.mlite.Connection;
import app.mlite.ConnectionManager;
import app.mlite.Logger;
import app.mlite.TopicNames;
import app.mlite.WireEncoder;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * The thread that writes what the client sends on its connection (the connection manager's
 * handler): what 1 a PUBACK (arg1 the message id, obj the connection), 2 a PINGRESP (obj the
 * connection), 3 a PUBLISH at QoS 0 (obj topic and payload), 4 a PINGREQ, 5 a SUBSCRIBE and 6 an
 * UNSUBSCRIBE (arg1 the topic id). What is not answered in time closes the connection (answers).
 */
public final class MqttSender {
    public static final int MSG_PUBACK = 1;
    public static final int MSG_PINGRESP = 2;
    public static final int MSG_PUBLISH = 3;
    public static final int MSG_SEND_PING = 4;
    public static final int MSG_SUBSCRIBE = 5;
    public static final int MSG_UNSUBSCRIBE = 6;
    public static final int ANSWER_TIMEOUT_MS = 30000;
    /** The id under which a ping waits for its answer (message ids are 16 bits). */
    public static final int PING_ID = 0x10000;

    public final HandlerThread thread;
    public final Handler handler;
    public final PubSubTimeout answers;
    private int nextMessageId = 1;

    /** The connection manager whose connection is written when a message names none. */
    public volatile ConnectionManager manager;

    public MqttSender(Runnable onTimeout) {
        thread = new HandlerThread("MqttSender");
        thread.start();
        answers = new PubSubTimeout(new Handler(thread.getLooper()), onTimeout);
        handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message message) {
                Connection connection = message.obj instanceof Connection ? (Connection) message.obj : manager.mConnection;
                if (connection == null) {
                    Logger.warn("MqttSender", "nothing sent, no connection: " + message.what);
                    return;
                }
                try {
                    send(connection, message);
                } catch (IOException e) {
                    Logger.warn("MqttSender", "send failed", e);
                    connection.close();
                }
            }
        };
    }

    private void send(Connection connection, Message message) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream body = new DataOutputStream(bytes);
        int header;
        switch (message.what) {
            case MSG_PUBACK:
                header = 0x40;
                body.writeShort(message.arg1);
                break;
            case MSG_PINGRESP:
                header = 0xD0;
                break;
            case MSG_PUBLISH:
                Object[] publish = (Object[]) message.obj;
                header = 0x30;
                WireEncoder.writeAsciiString(body, (String) publish[0]);
                body.write((byte[]) publish[1]);
                break;
            case MSG_SEND_PING:
                header = 0xC0;
                answers.expect(PING_ID, ANSWER_TIMEOUT_MS);
                break;
            case MSG_SUBSCRIBE:
            case MSG_UNSUBSCRIBE:
                header = message.what == MSG_SUBSCRIBE ? 0x82 : 0xA2;
                body.writeShort(nextMessageId);
                nextMessageId = nextMessageId == 0xffff ? 1 : nextMessageId + 1;
                WireEncoder.writeAsciiString(body, TopicNames.getTopic(message.arg1));
                if (message.what == MSG_SUBSCRIBE) {
                    body.writeByte(0);
                }
                break;
            default:
                return;
        }
        DataOutputStream output = connection.mOutput;
        synchronized (output) {
            output.writeByte(header);
            WireEncoder.writeVarInt(output, bytes.size());
            bytes.writeTo(output);
            output.flush();
        }
    }

    public void quit() {
        thread.quitSafely();
    }
}
