package app.mlite;


import com.facebook.liblite.mqttnano.android.ConnectionHeartbeat;
import com.facebook.liblite.mqttnano.android.MqttSender;
import com.facebook.liblite.mqttnano.android.PubSubTimeout;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * One MQTT 3.1.1 connection to the app's live-connection server: CONNECT and CONNACK, SUBSCRIBE,
 * PUBLISH both ways (QoS 0 and 1), UNSUBSCRIBE, keep-alive pings and DISCONNECT. The server is a setting
 * (system properties "mlite.mqtt.host" and "mlite.mqtt.port") that points at this machine. A
 * reader thread hands incoming messages to the listener; an answer that does not come in time
 * closes the connection.
 */
public final class MqttConnection {
    public static final String DEFAULT_HOST = "127.0.0.1";
    public static final int DEFAULT_PORT = 1883;
    public static final int ANSWER_TIMEOUT_MS = 30000;
    private static final int PING_ID = 0x10000;

    /** What the connection tells its owner. */
    public interface Listener {
        void onConnected();

        void onPublish(String topic, byte[] payload);

        void onDisconnected(Throwable cause);
    }

    public final String host;
    public final int port;
    public final String clientId;
    public final String username;
    public final String password;
    public final int keepAliveSeconds;
    public final Listener listener;

    private Socket socket;
    private OutputStream out;
    private MqttSender sender;
    /** Set on each connect; null before the first. */
    public volatile ConnectionHeartbeat heartbeat;
    private PubSubTimeout answers;
    private volatile boolean connected;
    private int nextPacketId = 1;

    public MqttConnection(String host, int port, String clientId, String username, String password,
            int keepAliveSeconds, Listener listener) {
        this.host = host;
        this.port = port;
        this.clientId = clientId;
        this.username = username;
        this.password = password;
        this.keepAliveSeconds = keepAliveSeconds;
        this.listener = listener;
    }

    /** A connection to the configured server. */
    public static MqttConnection toConfiguredServer(String clientId, String username, String password,
            int keepAliveSeconds, Listener listener) {
        String host = System.getProperty("mlite.mqtt.host", DEFAULT_HOST);
        int port = Integer.parseInt(System.getProperty("mlite.mqtt.port", Integer.toString(DEFAULT_PORT)));
        return new MqttConnection(host, port, clientId, username, password, keepAliveSeconds, listener);
    }

    public boolean isConnected() {
        return connected;
    }

    /** Opens the socket and logs in; throws when the server refuses or does not answer. */
    public synchronized void connect() throws IOException {
        if (connected) {
            return;
        }
        Socket s = new Socket();
        s.connect(new InetSocketAddress(host, port), ANSWER_TIMEOUT_MS);
        s.setSoTimeout(ANSWER_TIMEOUT_MS);
        socket = s;
        out = s.getOutputStream();
        DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        writeString(body, "MQTT");
        body.write(4);
        int flags = 0x02;
        if (username != null) {
            flags |= 0x80;
        }
        if (password != null) {
            flags |= 0x40;
        }
        body.write(flags);
        body.write(keepAliveSeconds >> 8);
        body.write(keepAliveSeconds & 0xff);
        writeString(body, clientId);
        if (username != null) {
            writeString(body, username);
        }
        if (password != null) {
            writeString(body, password);
        }
        send(0x10, body.toByteArray());
        int type = in.readUnsignedByte();
        int length = readLength(in);
        byte[] ack = new byte[length];
        in.readFully(ack);
        if ((type >> 4) != 2 || length < 2) {
            close();
            throw new IOException("expected CONNACK, got packet type " + (type >> 4));
        }
        if (ack[1] != 0) {
            close();
            throw new IOException("connection refused, code " + ack[1]);
        }
        s.setSoTimeout(0);
        connected = true;
        sender = new MqttSender(this);
        answers = new PubSubTimeout(sender.handler, this::close);
        heartbeat = new ConnectionHeartbeat(sender, keepAliveSeconds * 1000L);
        heartbeat.onHeartbeat();
        if (keepAliveSeconds > 0) {
            heartbeat.schedule();
        }
        Thread reader = new Thread(() -> readLoop(in), "MqttReader");
        reader.setDaemon(true);
        reader.start();
        listener.onConnected();
    }

    /** Subscribes at QoS 0 or 1; returns the packet id that the SUBACK will carry. */
    public int subscribe(String topic, int qos) throws IOException {
        return sendTopicRequest(0x82, topic, qos);
    }

    /** Unsubscribes from the topic; returns the packet id that the UNSUBACK will carry. */
    public int unsubscribe(String topic) throws IOException {
        return sendTopicRequest(0xA2, topic, -1);
    }

    /** A SUBSCRIBE (with its QoS) or UNSUBSCRIBE (qos -1) of one topic, answered in time. */
    private int sendTopicRequest(int header, String topic, int qos) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        int packetId = nextPacketId();
        body.write(packetId >> 8);
        body.write(packetId & 0xff);
        writeString(body, topic);
        if (qos >= 0) {
            body.write(qos);
        }
        answers.expect(packetId, ANSWER_TIMEOUT_MS);
        send(header, body.toByteArray());
        return packetId;
    }

    /** Publishes at QoS 0 or 1 (a QoS 1 message waits for its PUBACK). */
    public void publish(String topic, byte[] payload, int qos) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        writeString(body, topic);
        if (qos > 0) {
            int packetId = nextPacketId();
            body.write(packetId >> 8);
            body.write(packetId & 0xff);
            answers.expect(packetId, ANSWER_TIMEOUT_MS);
        }
        body.write(payload);
        send(0x30 | (qos > 0 ? 0x02 : 0), body.toByteArray());
    }

    public void ping() throws IOException {
        answers.expect(PING_ID, ANSWER_TIMEOUT_MS);
        send(0xC0, new byte[0]);
    }

    /** Says goodbye to the server, then closes. */
    public void disconnect() {
        if (connected) {
            try {
                send(0xE0, new byte[0]);
            } catch (IOException e) {
                Logger.warn("MqttConnection", "disconnect not sent", e);
            }
        }
        close();
    }

    /** Closes the socket now; the listener is told once. */
    public void close() {
        boolean wasConnected;
        synchronized (this) {
            wasConnected = connected;
            connected = false;
            if (heartbeat != null) {
                heartbeat.cancel();
            }
            if (answers != null) {
                answers.cancel();
            }
            if (sender != null) {
                sender.quit();
            }
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
            }
        }
        if (wasConnected) {
            listener.onDisconnected(null);
        }
    }

    /** Drops the connection and logs in again. */
    public void reconnect() {
        close();
        try {
            connect();
        } catch (IOException e) {
            Logger.warn("MqttConnection", "reconnect failed", e);
        }
    }

    private synchronized int nextPacketId() {
        int id = nextPacketId;
        nextPacketId = nextPacketId == 0xffff ? 1 : nextPacketId + 1;
        return id;
    }

    private void readLoop(DataInputStream in) {
        Throwable failure = null;
        try {
            while (connected) {
                int header = in.read();
                if (header < 0) {
                    throw new EOFException("server closed the connection");
                }
                byte[] body = new byte[readLength(in)];
                in.readFully(body);
                heartbeat.onHeartbeat();
                handle(header, body);
            }
        } catch (IOException e) {
            failure = e;
        }
        boolean wasConnected = connected;
        close();
        if (wasConnected && failure != null) {
            Logger.info("MqttConnection", "connection lost: %s", failure.toString());
        }
    }

    private void handle(int header, byte[] body) throws IOException {
        switch (header >> 4) {
            case 3: {
                int qos = (header >> 1) & 0x03;
                int topicLength = ((body[0] & 0xff) << 8) | (body[1] & 0xff);
                String topic = new String(body, 2, topicLength, StandardCharsets.UTF_8);
                int offset = 2 + topicLength;
                if (qos > 0) {
                    int packetId = ((body[offset] & 0xff) << 8) | (body[offset + 1] & 0xff);
                    offset += 2;
                    send(0x40, new byte[]{(byte) (packetId >> 8), (byte) packetId});
                }
                byte[] payload = new byte[body.length - offset];
                System.arraycopy(body, offset, payload, 0, payload.length);
                listener.onPublish(topic, payload);
                break;
            }
            case 4:
            case 9:
            case 11:
                answers.received(((body[0] & 0xff) << 8) | (body[1] & 0xff));
                break;
            case 13:
                answers.received(PING_ID);
                heartbeat.schedule();
                break;
            default:
                break;
        }
    }

    private synchronized void send(int header, byte[] body) throws IOException {
        if (out == null) {
            throw new IOException("not connected");
        }
        ByteArrayOutputStream packet = new ByteArrayOutputStream(body.length + 5);
        packet.write(header);
        int length = body.length;
        do {
            int digit = length % 128;
            length /= 128;
            packet.write(length > 0 ? digit | 0x80 : digit);
        } while (length > 0);
        packet.write(body, 0, body.length);
        out.write(packet.toByteArray());
        out.flush();
    }

    private static int readLength(InputStream in) throws IOException {
        int value = 0;
        int multiplier = 1;
        int digit;
        do {
            digit = in.read();
            if (digit < 0) {
                throw new EOFException();
            }
            value += (digit & 0x7f) * multiplier;
            multiplier *= 128;
        } while ((digit & 0x80) != 0);
        return value;
    }

    private static void writeString(ByteArrayOutputStream out, String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        out.write(bytes.length >> 8);
        out.write(bytes.length & 0xff);
        out.write(bytes, 0, bytes.length);
    }
}
