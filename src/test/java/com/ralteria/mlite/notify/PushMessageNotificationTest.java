/*
 * Follows a push from arrival to posted notification. A sync payload holding one contact, one
 * unread thread and one message is queued on the broker before the app signs in. The push is
 * handed to the push service, and the test finds the MLitePushNotificationService start that the
 * sync manager requested and runs it by hand. Then it waits for the notification for KEY. The
 * terms state and the min_message_time preference are set first, because sync and notifying depend
 * on them.
 */
package com.ralteria.mlite.notify;

import static com.ralteria.mlite.Screens.signIn;
import static com.ralteria.mlite.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import app.mlite.SharedPrefsProvider;

import com.facebook.msys.mci.network.MessagingBrokerStandIn;
import com.facebook.pushlite.tokenprovider.fcm.PushLiteFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.syncjob.MLitePushNotificationService;

import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A push wakes the app: its push service connects the live connection, the server's sync brings
 * the new message into the mailbox, and the message is notified with its sender and text.
 */
@RunWith(ProcessPerTest.class)
public class PushMessageNotificationTest {
    private static final String KEY = "ONE_TO_ONE:42";

    @Test
    public void aPushedMessageIsNotifiedWithItsSenderAndText() throws Exception {
        long sent = System.currentTimeMillis();
        // Three tables keyed by name; the thread's snippet and the message share the timestamp
        // sent, so both fall after min_message_time.
        JSONObject sync = new JSONObject()
                .put("contact", new JSONArray().put(new JSONObject().put("contact_user_id", "42").put("name", "Alice")))
                .put("threads", new JSONArray().put(new JSONObject().put("thread_key", KEY).put("snippet", "See you at six")
                        .put("snippet_sender_contact_id", "42").put("snippet_timestamp_ms", sent).put("has_unread", 1)
                        .put("is_group_chat", 0)))
                .put("messages", new JSONArray().put(new JSONObject().put("thread_key", KEY).put("message_id", "m1")
                        .put("text", "See you at six").put("sender_id", "42").put("timestamp_ms", sent)));
        // The broker is closed by the try block even when an assertion fails.
        try (MessagingBrokerStandIn broker = MessagingBrokerStandIn.start(0).useAsServer()) {
            // Queued for user 100001 on /ls_resp before the app has signed in or connected.
            broker.deliver("100001", "/ls_resp", sync.toString().getBytes(StandardCharsets.UTF_8));
            Application app = RuntimeEnvironment.getApplication();
            signIn();
            // The user accepted the terms (sync waits for that) and the app has synced before:
            // what was there a minute ago is not new.
            SharedPrefsProvider.get("pre_tos").edit().putInt("tos_state", 2).commit();
            // A minute before sent, so the new message at sent counts as newer than what the app
            // has already seen.
            SharedPrefsProvider.get("notify_prefs").edit().putLong("min_message_time", sent - 60_000L).apply();

            // A data message with type "message", delivered straight to the push service's
            // handler.
            Robolectric.setupService(PushLiteFirebaseMessagingService.class)
                    .onMessageReceived(new RemoteMessage.Builder("mlite@push").addData("type", "message").build());
            // Android starts the service that the sync manager asks for.
            Intent[] started = new Intent[1];
            // Drains started services until the push notification service appears; other services
            // are dropped. The one-element array lets the lambda keep the match, and waitFor
            // retries while the queue is empty.
            waitFor(() -> {
                for (Intent next; started[0] == null && (next = shadowOf(app).getNextStartedService()) != null; ) {
                    started[0] = MLitePushNotificationService.class.getName().equals(next.getComponent().getClassName()) ? next : null;
                }
                return started[0] != null;
            });
            // Robolectric does not run requested services, so the service is built with the
            // captured intent and given start command flags 0 and start id 1.
            Robolectric.buildService(MLitePushNotificationService.class, started[0]).create().startCommand(0, 1);

            NotificationManager notifications = app.getSystemService(NotificationManager.class);
            // Polls until the sync has stored the rows and the update has posted the notification.
            waitFor(() -> shadowOf(notifications).getNotification(KEY, MLiteMessageNotificationManager.NOTIFICATION_ID) != null);
            Notification notification = shadowOf(notifications).getNotification(KEY, MLiteMessageNotificationManager.NOTIFICATION_ID);
            // The title comes from contact 42's name and the text from the thread's snippet.
            assertEquals("Alice", String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)));
            assertEquals("See you at six", String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)));
        }
    }
}
