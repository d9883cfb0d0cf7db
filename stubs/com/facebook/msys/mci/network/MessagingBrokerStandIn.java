// Stand-in for the messaging server (outside code, not in the tree): a plain MQTT broker on 127.0.0.1 for the app's live connection; it reads the app's deflated Thrift CONNECT, keeps each user's sync until the user is connected and subscribed, and answers the messages that the app sends.
package com.facebook.msys.mci.network;

import app.mlite.FieldDescriptor;
import app.mlite.ListHeader;
import app.mlite.ThriftProtocol;
import app.mlite.ThriftSkipper;
import app.mlite.TopicNames;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.zip.InflaterInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Start it with start(port) (0: any free port) and point the settings mlite.mqtt.host and
 * mlite.mqtt.port at it (useAsServer does), or run main with a port. A message that the app sends
 * on /ls_req ({"thread_key", "offline_threading_id", "text", "timestamp_ms"}) gets a server id and
 * time, answered to its sender on /ls_resp as {"sent_messages": [...]}, and joins the other person's
 * sync (a ONE_TO_ONE thread) as thread and message rows. A call's signaling on /t_rtc goes to its
 * other end (relayCall). deliver hands the broker a publish for a user. Every publish that the app sends can be awaited by its topic.
 */
public final class MessagingBrokerStandIn implements AutoCloseable {
    private final ServerSocket socket;
    /** What waits for each user: topic and payload, published once the user is connected and subscribed. */
    private final Map<String, List<Object[]>> syncs = new ConcurrentHashMap<>();
    private final Map<String, Client> clients = new ConcurrentHashMap<>();
    private final Map<String, BlockingQueue<byte[]>> received = new ConcurrentHashMap<>();
    /** The two ends (caller, callee) of each call offered, by call id. */
    private final Map<String, String[]> calls = new ConcurrentHashMap<>();
    private long nextMessageId = 1;

    private final class Client {
        final Socket socket;
        final DataOutputStream out;
        final Set<String> topics = new HashSet<>();
        String userId;

        Client(Socket socket) throws IOException {
            this.socket = socket;
            this.out = new DataOutputStream(socket.getOutputStream());
        }

        synchronized void send(int header, byte[] body) throws IOException {
            out.writeByte(header);
            int length = body.length;
            do {
                out.writeByte(length > 0x7f ? (length & 0x7f) | 0x80 : length);
                length >>= 7;
            } while (length > 0);
            out.write(body);
            out.flush();
        }
    }

    private MessagingBrokerStandIn(ServerSocket socket) {
        this.socket = socket;
    }

    public static MessagingBrokerStandIn start(int port) throws IOException {
        MessagingBrokerStandIn broker = new MessagingBrokerStandIn(new ServerSocket(port, 50, InetAddress.getLoopbackAddress()));
        Thread acceptor = new Thread(broker::accept, "broker-accept");
        acceptor.setDaemon(true);
        acceptor.start();
        return broker;
    }

    public static void main(String[] args) throws Exception {
        MessagingBrokerStandIn broker = start(args.length > 0 ? Integer.parseInt(args[0]) : 1883);
        System.out.println("MQTT broker on 127.0.0.1:" + broker.port());
        Thread.currentThread().join();
    }

    public int port() {
        return socket.getLocalPort();
    }

    /** Points the app's settings (mlite.mqtt.host, mlite.mqtt.port) at this broker. */
    public MessagingBrokerStandIn useAsServer() {
        System.setProperty("mlite.mqtt.host", "127.0.0.1");
        System.setProperty("mlite.mqtt.port", Integer.toString(port()));
        return this;
    }

    /** Hands the broker a publish for the user: it goes out once the user is connected and subscribed to the topic. */
    public void deliver(String userId, String topic, byte[] payload) {
        List<Object[]> sync = syncs.computeIfAbsent(userId, id -> new ArrayList<>());
        synchronized (sync) {
            sync.add(new Object[]{topic, payload});
        }
        flush(userId);
    }

    /** The next payload that a client published on the topic, or null after 10 s. */
    public byte[] awaitPublish(String topic) throws InterruptedException {
        return queue(topic).poll(10, TimeUnit.SECONDS);
    }

    /** Stops the broker; the app's settings no longer point at it. */
    @Override
    public void close() throws IOException {
        System.clearProperty("mlite.mqtt.host");
        System.clearProperty("mlite.mqtt.port");
        socket.close();
        for (Client client : clients.values()) {
            client.socket.close();
        }
    }

    private BlockingQueue<byte[]> queue(String topic) {
        return received.computeIfAbsent(topic, t -> new LinkedBlockingQueue<>());
    }

    private void accept() {
        try {
            while (true) {
                Socket accepted = socket.accept();
                Thread reader = new Thread(() -> serve(accepted), "broker-client");
                reader.setDaemon(true);
                reader.start();
            }
        } catch (IOException closed) {
            // the broker was stopped
        }
    }

    private void serve(Socket accepted) {
        Client client = null;
        try (Socket ignored = accepted) {
            client = new Client(accepted);
            DataInputStream in = new DataInputStream(accepted.getInputStream());
            while (true) {
                int header = in.read();
                if (header < 0) {
                    return;
                }
                int length = 0;
                int digit;
                int shift = 0;
                do {
                    digit = in.readUnsignedByte();
                    length |= (digit & 0x7f) << shift;
                    shift += 7;
                } while ((digit & 0x80) != 0);
                byte[] body = new byte[length];
                in.readFully(body);
                if (!handle(client, header, new DataInputStream(new ByteArrayInputStream(body)))) {
                    return;
                }
            }
        } catch (IOException | RuntimeException | JSONException e) {
            // the client went away or sent what the broker can't read: its connection ends
        } finally {
            if (client != null && client.userId != null) {
                clients.remove(client.userId, client);
            }
        }
    }

    /** Handles one packet; false ends the connection. */
    private boolean handle(Client client, int header, DataInputStream body) throws IOException, JSONException {
        switch (header >> 4) {
            case 1:
                readConnect(client, body);
                client.send(0x20, new byte[]{0, 0});
                clients.put(client.userId, client);
                flush(client.userId);
                return true;
            case 3: {
                String topic = body.readUTF();
                if ((header & 6) != 0) {
                    int id = body.readUnsignedShort();
                    client.send(0x40, new byte[]{(byte) (id >> 8), (byte) id});
                }
                byte[] payload = body.readAllBytes();
                if (topic.equals("/ls_req")) {
                    sendMessage(client.userId, new JSONObject(new String(payload, StandardCharsets.UTF_8)));
                } else if (topic.equals("/t_rtc")) {
                    relayCall(client.userId, payload);
                }
                queue(topic).add(payload);
                return true;
            }
            case 8:
            case 10: {
                int id = body.readUnsignedShort();
                ByteArrayOutputStream answer = new ByteArrayOutputStream();
                DataOutputStream answerData = new DataOutputStream(answer);
                answerData.writeShort(id);
                while (body.available() > 0) {
                    String topic = body.readUTF();
                    synchronized (client.topics) {
                        if (header >> 4 == 8) {
                            body.readUnsignedByte();
                            client.topics.add(topic);
                            answerData.writeUTF(topic);
                        } else {
                            client.topics.remove(topic);
                        }
                    }
                }
                // The client reads a subscription's answer as type 10: its id and the topics now subscribed.
                client.send(header >> 4 == 8 ? 0xA0 : 0xB0, answer.toByteArray());
                flush(client.userId);
                return true;
            }
            case 12:
                client.send(0xD0, new byte[0]);
                return true;
            case 14:
                return false;
            default:
                return true;
        }
    }

    /** The CONNECT: protocol name, level, flags and keep-alive, then the deflated Thrift Connect with the client's user id and topics. */
    private static void readConnect(Client client, DataInputStream body) throws IOException {
        body.readUTF();
        body.skipBytes(4);
        ThriftProtocol connect = new ThriftProtocol(new InflaterInputStream(body));
        connect.readStructBegin();
        for (FieldDescriptor field; (field = connect.readFieldBegin()).type != 0; ) {
            if (field.id != 4) {
                ThriftSkipper.skip(connect, field.type);
                continue;
            }
            connect.readStructBegin();
            for (FieldDescriptor info; (info = connect.readFieldBegin()).type != 0; ) {
                if (info.id == 1) {
                    client.userId = Long.toString(connect.readI64());
                } else if (info.id == 14) {
                    ListHeader topics = connect.readListBegin();
                    for (int i = 0; i < topics.size; i++) {
                        client.topics.add(TopicNames.getTopic(connect.readI32()));
                    }
                } else {
                    ThriftSkipper.skip(connect, info.type);
                }
            }
            connect.readStructEnd();
        }
    }

    /** A sent message: its sender learns its server id and time; it joins the other person's sync. */
    private void sendMessage(String senderId, JSONObject message) throws JSONException {
        String messageId;
        long now = System.currentTimeMillis();
        synchronized (this) {
            messageId = "mid." + nextMessageId++;
        }
        JSONObject sent = new JSONObject().put("offline_threading_id", message.getString("offline_threading_id"))
                .put("message_id", messageId).put("timestamp_ms", now);
        deliver(senderId, "/ls_resp", new JSONObject().put("sent_messages", new JSONArray().put(sent))
                .toString().getBytes(StandardCharsets.UTF_8));
        String threadKey = message.getString("thread_key");
        if (threadKey.startsWith("ONE_TO_ONE:")) {
            String ownThread = "ONE_TO_ONE:" + senderId;
            JSONObject sync = new JSONObject()
                    .put("threads", new JSONArray().put(new JSONObject().put("thread_key", ownThread)
                            .put("snippet", message.getString("text")).put("snippet_sender_contact_id", senderId)
                            .put("snippet_timestamp_ms", now).put("has_unread", 1)))
                    .put("messages", new JSONArray().put(new JSONObject().put("thread_key", ownThread)
                            .put("message_id", messageId).put("text", message.getString("text"))
                            .put("sender_id", senderId).put("timestamp_ms", now)));
            deliver(threadKey.substring("ONE_TO_ONE:".length()), "/ls_resp", sync.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * A call's signaling (a leading byte, then "type|callId|..."): an offer ("1|callId|threadId|callerId|video")
     * goes to the one-to-one thread's other person, naming the caller as its thread; an answer or
     * hang-up goes to the other end of the call.
     */
    private void relayCall(String senderId, byte[] payload) {
        String[] parts = new String(payload, 1, payload.length - 1, StandardCharsets.UTF_8).split("\\|", -1);
        if (parts.length > 4 && parts[0].equals("1")) {
            calls.put(parts[1], new String[]{senderId, parts[2]});
            deliver(parts[2], "/t_rtc", ("\0" + "1|" + parts[1] + "|" + senderId + "|" + senderId + "|" + parts[4])
                    .getBytes(StandardCharsets.UTF_8));
        } else if (parts.length > 1 && calls.containsKey(parts[1])) {
            String[] ends = calls.get(parts[1]);
            deliver(ends[0].equals(senderId) ? ends[1] : ends[0], "/t_rtc", payload);
        }
    }

    /** Publishes what waits for the user on the topics that its connection subscribed. */
    private void flush(String userId) {
        Client client = clients.get(userId);
        List<Object[]> sync = syncs.get(userId);
        if (client == null || sync == null) {
            return;
        }
        synchronized (sync) {
            for (Iterator<Object[]> pending = sync.iterator(); pending.hasNext(); ) {
                Object[] publish = pending.next();
                synchronized (client.topics) {
                    if (!client.topics.contains((String) publish[0])) {
                        continue;
                    }
                }
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try {
                    new DataOutputStream(body).writeUTF((String) publish[0]);
                    body.write((byte[]) publish[1]);
                    client.send(0x30, body.toByteArray());
                    pending.remove();
                } catch (IOException e) {
                    return;
                }
            }
        }
    }
}
