/*
 * Drives notification updates through the engine's sync_completed event instead of a direct
 * request. A thread stamped a minute before the first sync is stored, and that sync posts nothing
 * and records the thread's timestamp as min_message_time. It also starts
 * DelayedNotificationService with "start" and then "complete". A thread stored after that, stamped
 * now, is notified on the next sync.
 */
package com.ralteria.mlite.notify;

import static com.ralteria.mlite.Screens.signIn;
import static com.ralteria.mlite.Screens.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import app.mlite.MsysMailboxes;
import app.mlite.SharedPrefsProvider;

import com.facebook.msys.mca.Mailbox;
import com.ralteria.mlite.ProcessPerTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * After a sync that changed the message list, the notifications are refreshed (in the background
 * under DelayedNotificationService); messages that were in the mailbox before the first sync are
 * not notified, later ones are.
 */
@RunWith(ProcessPerTest.class)
public class SyncNotificationTest {
    /**
     * Set in the test and used by syncAndWait to post engine events.
     */
    private Mailbox mailbox;

    /** The engine tells of a finished sync that changed the message list, then the update runs. */
    private void syncAndWait() throws Exception {
        // The changed-procedures set names android_mlite_message_list, the message list change
        // that triggers a refresh.
        mailbox.database.notificationCenter.postNotification("sync_completed", Collections.singletonMap(
                "MCDNotificationKeyChangedStoredProcedures", Collections.singleton("android_mlite_message_list")));
        // The event has already requested the update, so this only waits for it.
        NotificationUpdates.waitForUpdate();
    }

    @Test
    public void syncNotifiesOnlyMessagesNewerThanTheFirstSync() throws Exception {
        signIn();
        CompletableFuture<Object> opened = new CompletableFuture<>();
        MsysMailboxes.mailboxRequest.submit(opened::complete);
        mailbox = (Mailbox) opened.get(10, TimeUnit.SECONDS);
        // One minute in the past, older than anything stored after the first sync.
        long before = System.currentTimeMillis() - 60_000L;
        store("contact", "contact_user_id", "42", "name", "Alice");
        store("threads", "thread_key", "ONE_TO_ONE:42", "snippet", "old news", "snippet_sender_contact_id", "42",
                "snippet_timestamp_ms", before, "has_unread", 1, "is_group_chat", 0);
        syncAndWait();
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        // The first sync records the stored snippet time, before, as the threshold, so thread 42
        // counts as already seen.
        assertEquals(before, SharedPrefsProvider.get("notify_prefs").getLong("min_message_time", -1L));
        // In the background the update runs while DelayedNotificationService keeps the device awake.
        List<String> serviceActions = new ArrayList<>();
        // Drains every started service and keeps the actions of DelayedNotificationService starts,
        // in order.
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (DelayedNotificationService.class.getName().equals(started.getComponent().getClassName())) {
                serviceActions.add(started.getAction());
            }
        }
        assertEquals(Arrays.asList("start", "complete"), serviceActions);

        // Stamped now, later than before, so the next sync notifies it.
        store("threads", "thread_key", "ONE_TO_ONE:43", "snippet", "new message", "snippet_sender_contact_id", "42",
                "snippet_timestamp_ms", System.currentTimeMillis(), "has_unread", 1, "is_group_chat", 0);
        syncAndWait();
        // Only the new thread 43 is posted; thread 42 is still at or below the threshold.
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        Notification notification = shadowOf(notifications).getNotification("ONE_TO_ONE:43",
                MLiteMessageNotificationManager.NOTIFICATION_ID);
        assertNotNull(notification);
        assertEquals("new message", String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)));
    }
}
