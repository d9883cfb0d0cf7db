package app.mlite;

import com.ralteria.mlite.ProcessPerTest;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** The live connection against a small MQTT 3.1.1 broker that the test runs on 127.0.0.1. */
@RunWith(ProcessPerTest.class)
public class MqttConnectionTest {
    private final ServerSocket broker;
    private final BlockingQueue<String> received = new LinkedBlockingQueue<>();
    private final CompletableFuture<Boolean> connected = new CompletableFuture<>();
    private final MqttConnection.Listener listener = new MqttConnection.Listener() {
        @Override
        public void onConnected() {
            connected.complete(true);
        }

        @Override
        public void onPublish(String topic, byte[] payload) {
            received.add(topic + "=" + new String(payload, StandardCharsets.UTF_8));
        }

        @Override
        public void onDisconnected(Throwable cause) {
        }
    };

    public MqttConnectionTest() throws IOException {
        broker = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        System.setProperty("mlite.mqtt.host", "127.0.0.1");
        System.setProperty("mlite.mqtt.port", Integer.toString(broker.getLocalPort()));
    }

    @After
    public void tearDown() throws IOException {
        broker.close();
        System.clearProperty("mlite.mqtt.host");
        System.clearProperty("mlite.mqtt.port");
    }

    /** One packet as the broker reads it: first byte, then the body. */
    private static final class Packet {
        final int header;
        final byte[] body;

        Packet(DataInputStream in) throws IOException {
            header = in.readUnsignedByte();
            int length = 0;
            int multiplier = 1;
            int digit;
            do {
                digit = in.readUnsignedByte();
                length += (digit & 0x7f) * multiplier;
                multiplier *= 128;
            } while ((digit & 0x80) != 0);
            body = new byte[length];
            in.readFully(body);
        }

        String string(int offset) {
            int length = ((body[offset] & 0xff) << 8) | (body[offset + 1] & 0xff);
            return new String(body, offset + 2, length, StandardCharsets.UTF_8);
        }
    }

    private static void write(OutputStream out, int header, byte... body) throws IOException {
        out.write(header);
        out.write(body.length);
        out.write(body);
        out.flush();
    }

    private static byte[] utf(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(bytes.length >> 8);
        out.write(bytes.length);
        out.write(bytes, 0, bytes.length);
        return out.toByteArray();
    }

    @Test
    public void connectsSubscribesAndReceivesAPublish() throws Exception {
        MqttConnection connection = MqttConnection.toConfiguredServer("mlite-test", "42", "token", 60, listener);
        CompletableFuture<Void> serving = CompletableFuture.runAsync(() -> {
            try (Socket client = broker.accept()) {
                DataInputStream in = new DataInputStream(client.getInputStream());
                OutputStream out = client.getOutputStream();
                Packet connect = new Packet(in);
                assertEquals(1, connect.header >> 4);
                assertEquals("MQTT", connect.string(0));
                assertEquals(4, connect.body[6]);
                assertEquals("mlite-test", connect.string(10));
                write(out, 0x20, (byte) 0, (byte) 0);

                Packet subscribe = new Packet(in);
                assertEquals(0x82, subscribe.header);
                assertEquals("/t_ms", subscribe.string(2));
                write(out, 0x90, subscribe.body[0], subscribe.body[1], (byte) 1);

                ByteArrayOutputStream publish = new ByteArrayOutputStream();
                publish.write(utf("/t_ms"));
                publish.write(new byte[]{0, 7});
                publish.write("hello".getBytes(StandardCharsets.UTF_8));
                write(out, 0x32, publish.toByteArray());
                Packet puback = new Packet(in);
                assertEquals(4, puback.header >> 4);
                assertArrayEquals(new byte[]{0, 7}, puback.body);

                Packet sent = new Packet(in);
                assertEquals(3, sent.header >> 4);
                assertEquals("/t_sm", sent.string(0));
                // The client disconnects right after its ping, so the broker reads both without
                // answering the ping (a late answer would meet a closed socket).
                assertEquals(12, new Packet(in).header >> 4);
                assertEquals(14, new Packet(in).header >> 4);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        });

        connection.connect();
        assertTrue(connected.get(5, TimeUnit.SECONDS));
        assertTrue(connection.isConnected());
        connection.subscribe("/t_ms", 1);
        assertEquals("/t_ms=hello", received.poll(5, TimeUnit.SECONDS));
        connection.publish("/t_sm", "hi".getBytes(StandardCharsets.UTF_8), 0);
        connection.ping();
        connection.disconnect();
        serving.get(5, TimeUnit.SECONDS);
        assertFalse(connection.isConnected());
    }

    @Test
    public void aRefusedLoginThrowsAndLeavesItDisconnected() throws Exception {
        MqttConnection connection = MqttConnection.toConfiguredServer("mlite-test", "42", "bad", 0, listener);
        CompletableFuture.runAsync(() -> {
            try (Socket client = broker.accept()) {
                new Packet(new DataInputStream(client.getInputStream()));
                write(client.getOutputStream(), 0x20, (byte) 0, (byte) 5);
                client.getInputStream().read();
            } catch (IOException ignored) {
            }
        });
        IOException refused = assertThrows(IOException.class, connection::connect);
        assertTrue(refused.getMessage().contains("refused"));
        assertFalse(connection.isConnected());
    }
}
