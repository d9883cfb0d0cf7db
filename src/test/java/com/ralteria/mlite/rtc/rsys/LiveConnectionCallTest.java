package com.ralteria.mlite.rtc.rsys;

import static com.ralteria.mlite.Screens.signIn;
import static com.ralteria.mlite.Screens.store;
import static com.ralteria.mlite.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import app.mlite.IncomingCallNotifier;
import app.mlite.MLiteRsys;
import app.mlite.SyncJobScheduler;
import com.facebook.rsys.client.CallClient;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.rtc.view.CallActivity;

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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A call offer that the live connection brings on the calls topic rings: its notification names the
 * caller from the stored contacts, and its accept button opens the call screen, which names them too.
 */
@RunWith(ProcessPerTest.class)
public class LiveConnectionCallTest {
    @Test
    public void anOfferOnTheCallsTopicRingsAndTheCallScreenNamesTheCaller() throws Exception {
        try (ServerSocket broker = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            System.setProperty("mlite.mqtt.host", "127.0.0.1");
            System.setProperty("mlite.mqtt.port", Integer.toString(broker.getLocalPort()));
            signIn();
            store("contact", "contact_user_id", "100002", "name", "Bob");
            CompletableFuture<Socket> served = new CompletableFuture<>();
            Thread server = new Thread(() -> serve(broker, served));
            server.setDaemon(true);
            server.start();
            // The sync job's call: it connects the live connection.
            SyncJobScheduler.ensureConnected();
            served.get(10, TimeUnit.SECONDS);
            waitFor(() -> MLiteRsys.instance != null && call().state == CallClient.STATE_INCOMING);
            assertEquals("call-7", call().callId);
            assertEquals("100002", call().peerId);
            assertTrue(call().incoming && !call().video);

            // The ringing call's notification names the caller; its accept button opens the call screen.
            NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
            waitFor(() -> shadowOf(notifications).getNotification(IncomingCallNotifier.NOTIFICATION_ID) != null);
            Notification ringing = shadowOf(notifications).getNotification(IncomingCallNotifier.NOTIFICATION_ID);
            assertEquals("Bob", ringing.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            ringing.actions[1].actionIntent.send();
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            CallActivity screen = Robolectric.buildActivity(CallActivity.class, started).setup().get();
            waitFor(() -> "Bob".contentEquals(screen.labelView.getText()));
            assertEquals("Bob", screen.labelView.getText().toString());
            served.get().close();
        } finally {
            System.clearProperty("mlite.mqtt.host");
            System.clearProperty("mlite.mqtt.port");
        }
    }

    private static CallClient.Call call() {
        return MLiteRsys.instance.engine.getCall();
    }

    /**
     * Accepts the app's login and answers its subscriptions; once it subscribes to the calls topic,
     * publishes a peer's offer there (a leading byte, then the type and the offer's fields).
     */
    private static void serve(ServerSocket broker, CompletableFuture<Socket> served) {
        try {
            Socket client = broker.accept();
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
                String topic = new String(packet, 5, ((packet[3] & 0xff) << 8) | (packet[4] & 0xff), StandardCharsets.UTF_8);
                if (topic.equals("/t_rtc")) {
                    byte[] offer = ("\0" + CallClient.MSG_OFFER + "|call-7|thread-7|100002|false").getBytes(StandardCharsets.UTF_8);
                    ByteArrayOutputStream publish = new ByteArrayOutputStream();
                    publish.write(0x30);
                    publish.write(2 + topic.length() + offer.length);
                    publish.write(0);
                    publish.write(topic.length());
                    publish.write(topic.getBytes(StandardCharsets.UTF_8));
                    publish.write(offer);
                    out.write(publish.toByteArray());
                    served.complete(client);
                }
                out.flush();
            }
        } catch (IOException e) {
            served.completeExceptionally(e);
        }
    }

    /** The header byte and body of one packet (the packets here are all shorter than 128 bytes). */
    private static byte[] read(DataInputStream in) throws IOException {
        int header = in.readUnsignedByte();
        byte[] packet = new byte[1 + in.readUnsignedByte()];
        packet[0] = (byte) header;
        in.readFully(packet, 1, packet.length - 1);
        return packet;
    }
}
