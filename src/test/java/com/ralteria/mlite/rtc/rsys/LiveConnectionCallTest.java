package com.ralteria.mlite.rtc.rsys;

import static com.ralteria.mlite.Screens.signIn;
import static com.ralteria.mlite.Screens.store;
import static com.ralteria.mlite.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.mlite.IncomingCallNotifier;
import app.mlite.MLiteRsys;
import app.mlite.SyncJobScheduler;
import com.facebook.rsys.client.CallClient;
import com.facebook.msys.mci.network.MessagingBrokerStandIn;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.rtc.view.CallActivity;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A call offer that the live connection brings on the calls topic rings: its notification names the
 * caller from the stored contacts, and its accept button opens the call screen, which names them too
 * and connects the call: the screen counts its time.
 */
@RunWith(ProcessPerTest.class)
public class LiveConnectionCallTest {
    @Test
    public void anOfferOnTheCallsTopicRingsAndTheCallScreenNamesTheCaller() throws Exception {
        // A peer's offer on the calls topic: a leading byte, then the type and the offer's fields.
        byte[] offer = ("\0" + CallClient.MSG_OFFER + "|call-7|thread-7|100002|false").getBytes(StandardCharsets.UTF_8);
        try (MessagingBrokerStandIn broker = MessagingBrokerStandIn.start(0).useAsServer()) {
            broker.deliver("100001", "/t_rtc", offer);
            signIn();
            store("contact", "contact_user_id", "100002", "name", "Bob");
            // The sync job's call: it connects the live connection.
            SyncJobScheduler.ensureConnected();
            waitFor(() -> MLiteRsys.instance != null && call().state == CallClient.STATE_INCOMING);
            assertEquals("call-7", call().callId);
            assertEquals("100002", call().peerId);
            assertTrue(call().incoming && !call().video);

            // The ringing call's notification names the caller; its accept button opens the call screen.
            NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
            waitFor(() -> shadowOf(notifications).getNotification(IncomingCallNotifier.NOTIFICATION_ID) != null);
            Notification ringing = shadowOf(notifications).getNotification(IncomingCallNotifier.NOTIFICATION_ID);
            assertEquals("Bob", ringing.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
            ringing.actions[1].actionIntent.send();
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            CallActivity screen = Robolectric.buildActivity(CallActivity.class, started).setup().get();
            waitFor(() -> "Bob".contentEquals(screen.labelView.getText()));
            assertEquals("Bob", screen.labelView.getText().toString());
            waitFor(() -> call().state == CallClient.STATE_CONNECTED && screen.durationView.getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, screen.durationView.getVisibility());
        }
    }

    private static CallClient.Call call() {
        return MLiteRsys.instance.engine.getCall();
    }
}
