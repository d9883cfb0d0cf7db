/*
 * Follows a notification tap through the real MainActivity instead of calling handleExtras by
 * hand. It stores one unread thread, requests an update, and takes the intent saved in the
 * notification's PendingIntent. It launches MainActivity with that intent, then polls until the
 * activity asks for the thread view with the same key.
 */
package com.ralteria.mlite.notify;

import static com.ralteria.mlite.Screens.signIn;
import static com.ralteria.mlite.Screens.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import app.mlite.IntentFactory;
import app.mlite.MsysMailboxes;

import com.facebook.msys.mca.Mailbox;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.common.threadkey.ThreadKey;
import com.ralteria.mlite.coreui.view.MainActivity;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Tapping a message notification starts the inbox, which opens that conversation. */
@RunWith(ProcessPerTest.class)
public class NotificationOpensConversationTest {
    private static final String KEY = "ONE_TO_ONE:42";

    @Test
    public void tappingTheNotificationOpensItsConversation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        signIn();
        CompletableFuture<Object> opened = new CompletableFuture<>();
        MsysMailboxes.mailboxRequest.submit(opened::complete);
        SQLiteDatabase db = ((Mailbox) opened.get(10, TimeUnit.SECONDS)).database.sqliteHolder.database;
        store("threads", "thread_key", KEY, "thread_name", "Alice", "snippet", "see you at 6",
                "snippet_timestamp_ms", System.currentTimeMillis(), "has_unread", 1);

        MLiteMessageNotificationManager manager = MLiteMessageNotificationManager.instance;
        // Posts the notification for KEY and waits until the update has run.
        NotificationUpdates.requestAndWait();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(notifications).getNotification(KEY, MLiteMessageNotificationManager.NOTIFICATION_ID);
        assertNotNull(notification);

        // The tap: Android starts the activity of the notification's pending intent.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        // The pending intent targets MainActivity, not the thread view, so the inbox must forward
        // the thread key itself.
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        // Empties the shadow's queue of started activities, so the poll below only sees starts
        // caused by launching MainActivity.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drop what the start itself started
        }
        // setup takes the activity through create, start and resume with the tap intent, which is
        // where it reads the extras.
        Robolectric.buildActivity(MainActivity.class, tap).setup();
        Intent next = null;
        // Up to 100 rounds. Each round waits for the executor to reach an empty task, runs pending
        // main-looper work, then pops one started activity. An activity other than the thread view
        // is discarded and polling continues.
        for (int i = 0; i < 100 && next == null; i++) {
            manager.executor.submit(() -> { }).get(10, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
            if (next != null && !IntentFactory.THREAD_VIEW_ACTIVITY.equals(next.getComponent().getClassName())) {
                next = null;
            }
        }
        assertNotNull(next);
        assertEquals(IntentFactory.THREAD_VIEW_ACTIVITY, next.getComponent().getClassName());
        assertEquals(KEY, ((ThreadKey) next.getParcelableExtra(IntentFactory.THREAD_KEY_EXTRA)).key);
        // Once the conversation opens, its notification has been cancelled.
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }
}
