package com.ralteria.mlite;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/**
 * The live connection's broker on 127.0.0.1, set as the app's MQTT server until closed: it accepts
 * the app's login and acks each subscription, in whatever order they come; once the app subscribes
 * to the given topic, it publishes the given payload there.
 */
public final class LiveBroker implements AutoCloseable {
    private final ServerSocket socket;
    private final CompletableFuture<Socket> published = new CompletableFuture<>();

    public LiveBroker(String topic, byte[] payload) throws IOException {
        socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        System.setProperty("mlite.mqtt.host", "127.0.0.1");
        System.setProperty("mlite.mqtt.port", Integer.toString(socket.getLocalPort()));
        Thread server = new Thread(() -> serve(topic.getBytes(StandardCharsets.UTF_8), payload));
        server.setDaemon(true);
        server.start();
    }

    /** Waits until the payload is published, that is until the app has subscribed to its topic. */
    public void awaitPublished() throws Exception {
        published.get(10, TimeUnit.SECONDS);
    }

    private void serve(byte[] topic, byte[] payload) {
        try {
            Socket client = socket.accept();
            DataInputStream in = new DataInputStream(client.getInputStream());
            OutputStream out = client.getOutputStream();
            read(in);
            out.write(new byte[]{0x20, 2, 0, 0});
            while (true) {
                byte[] packet = read(in);
                if ((packet[0] & 0xff) != 0x82) {
                    continue;
                }
                out.write(new byte[]{(byte) 0x90, 3, packet[1], packet[2], 0});
                String subscribed = new String(packet, 5, ((packet[3] & 0xff) << 8) | (packet[4] & 0xff), StandardCharsets.UTF_8);
                if (subscribed.equals(new String(topic, StandardCharsets.UTF_8))) {
                    ByteArrayOutputStream publish = new ByteArrayOutputStream();
                    publish.write(0x30);
                    int length = 2 + topic.length + payload.length;
                    for (; length > 0x7f; length >>= 7) {
                        publish.write(0x80 | (length & 0x7f));
                    }
                    publish.write(length);
                    publish.write(0);
                    publish.write(topic.length);
                    publish.write(topic);
                    publish.write(payload);
                    out.write(publish.toByteArray());
                    published.complete(client);
                }
                out.flush();
            }
        } catch (IOException e) {
            published.completeExceptionally(e);
        }
    }

    /** The header byte and body of one packet. */
    private static byte[] read(DataInputStream in) throws IOException {
        int header = in.readUnsignedByte();
        int length = 0;
        int shift = 0;
        int digit;
        do {
            digit = in.readUnsignedByte();
            length |= (digit & 0x7f) << shift;
            shift += 7;
        } while ((digit & 0x80) != 0);
        byte[] packet = new byte[1 + length];
        packet[0] = (byte) header;
        in.readFully(packet, 1, length);
        return packet;
    }

    @Override
    public void close() throws IOException {
        if (published.isDone() && !published.isCompletedExceptionally()) {
            published.join().close();
        }
        socket.close();
        System.clearProperty("mlite.mqtt.host");
        System.clearProperty("mlite.mqtt.port");
    }
}
