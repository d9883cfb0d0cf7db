/*
 * Checks how the message notification manager turns thread rows in the live mailbox database into
 * posted notifications, and how tapping one opens its conversation. setUp signs in, waits up to 10
 * seconds for the mailbox, empties the threads and contact tables, and stores contact 42 named
 * Alice. Every row written by storeThread names contact 42 as the sender, so Alice becomes each
 * notification's title. Each test writes rows, asks for an update through NotificationUpdates, and
 * reads the result from Robolectric's shadow notification manager. Work queued on the manager's
 * executor is awaited by submitting an empty task and blocking on it.
 */
package com.ralteria.mlite.notify;

import static com.ralteria.mlite.Screens.signIn;
import static com.ralteria.mlite.Screens.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import app.mlite.AppContextProvider;
import app.mlite.IntentFactory;
import app.mlite.MsysMailboxes;

import com.facebook.msys.mca.Mailbox;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.common.threadkey.ThreadKey;
import com.ralteria.mlite.sso.accountmanager.MLiteAccountManagerUtils$2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/** Unread conversations in the user's mailbox become notifications that open the conversation. */
@RunWith(ProcessPerTest.class)
public class MLiteMessageNotificationManagerTest {
    private Application app;
    private SQLiteDatabase db;
    /**
     * The shared singleton, so the test sees the same manager that the sign-out and update paths
     * act on.
     */
    private final MLiteMessageNotificationManager manager = MLiteMessageNotificationManager.instance;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Set before signIn so that code reading AppContextProvider gets this Robolectric
        // application.
        AppContextProvider.application = app;
        signIn();
        CompletableFuture<Object> opened = new CompletableFuture<>();
        // The request hands the mailbox to a callback; completing a future with it turns that into
        // a blocking get, and a TimeoutException after 10 seconds fails setUp.
        MsysMailboxes.mailboxRequest.submit(opened::complete);
        // Rows are edited through the mailbox's own SQLite handle, so the manager reads exactly
        // what the test writes.
        db = ((Mailbox) opened.get(10, TimeUnit.SECONDS)).database.sqliteHolder.database;
        // A null where clause deletes every row, so each test starts with no threads or contacts.
        db.delete("threads", null, null);
        db.delete("contact", null, null);
        // Contact 42 matches the snippet_sender_contact_id that storeThread writes, which is why
        // the expected title is "Alice".
        store("contact", "contact_user_id", "42", "name", "Alice");
    }

    /**
     * Stamps the snippet with the current time and always writes is_group_chat 0. A null
     * muteExpireTime leaves the thread unmuted, while -1 mutes it with no end, as isMuted(-1,
     * 1000) shows below.
     */
    private void storeThread(String key, String snippet, boolean unread, Long muteExpireTime) {
        store("threads", "thread_key", key, "snippet", snippet, "snippet_sender_contact_id", "42",
                "snippet_timestamp_ms", System.currentTimeMillis(), "has_unread", unread ? 1 : 0, "is_group_chat", 0,
                "mute_expire_time", muteExpireTime);
    }

    /** Requests an update as the sync path does and waits until it ran. */
    private void updateAndWait() throws Exception {
        NotificationUpdates.requestAndWait();
    }

    private ShadowNotificationManager notifications() {
        // The shadow records every posted notification, so tests can list them or look one up by
        // tag and id.
        return Shadows.shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void unreadConversationIsNotifiedMutedOneIsNotAndATapOpensTheConversation() throws Exception {
        // Of the three threads only 42 qualifies: 43 is unread but muted forever (-1), and 44 is
        // not unread.
        storeThread("ONE_TO_ONE:42", "see you at 6", true, null);
        storeThread("ONE_TO_ONE:43", "muted chatter", true, -1L);
        storeThread("ONE_TO_ONE:44", "already read", false, null);
        updateAndWait();

        List<Notification> posted = notifications().getAllNotifications();
        assertEquals(1, posted.size());
        // Notifications are keyed by the thread key as tag plus one shared NOTIFICATION_ID, so
        // each conversation has at most one.
        Notification notification = notifications().getNotification("ONE_TO_ONE:42", MLiteMessageNotificationManager.NOTIFICATION_ID);
        assertNotNull(notification);
        assertEquals("Alice", String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("see you at 6", String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)));

        // The tap starts the inbox with the thread id; MainActivity hands its extras back.
        Intent tap = Shadows.shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("ONE_TO_ONE:42", tap.getStringExtra(MLiteMessageNotificationManager.EXTRA_THREAD_ID));
        // Handing the extras over directly stands in for MainActivity's launch. The opening runs
        // on the manager's executor, so the empty task submitted next waits for it.
        manager.handleExtras(tap.getExtras());
        manager.executor.submit(() -> { }).get(10, TimeUnit.SECONDS);
        // Pops the oldest activity start that the shadow application recorded.
        Intent opened = Shadows.shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(IntentFactory.THREAD_VIEW_ACTIVITY, opened.getComponent().getClassName());
        assertEquals("ONE_TO_ONE:42", ((ThreadKey) opened.getParcelableExtra(IntentFactory.THREAD_KEY_EXTRA)).key);
        // Opening the conversation also cancels its notification, leaving none posted.
        assertTrue(notifications().getAllNotifications().isEmpty());
    }

    @Test
    public void aConversationReadSinceItsNotificationLosesItAndSigningOutClearsTheRest() throws Exception {
        storeThread("ONE_TO_ONE:45", "hello", true, null);
        storeThread("ONE_TO_ONE:46", "still there?", true, null);
        updateAndWait();
        // Both threads are unread and unmuted, so both are posted.
        assertEquals(2, notifications().getAllNotifications().size());
        ContentValues read = new ContentValues();
        read.put("has_unread", 0);
        // Clearing has_unread on thread 45 only. The next update must withdraw its notification,
        // not just add new ones.
        db.update("threads", read, "thread_key = ?", new String[]{"ONE_TO_ONE:45"});
        updateAndWait();
        assertEquals(1, notifications().getAllNotifications().size());
        // The account removed from the device ends the session.
        new MLiteAccountManagerUtils$2().run();
        // No update is requested here, so the session ending is what cancels the remaining
        // notification for 46.
        assertTrue(notifications().getAllNotifications().isEmpty());
    }

    @Test
    public void muteLastsForeverOrUntilItsExpiry() {
        // Worked cases, with 1000 as the current time: -1 mutes forever, 2000 is still in the
        // future so the thread stays muted, and 0 means not muted.
        assertTrue(MLiteMessageNotificationManager.isMuted(-1L, 1000L));
        assertTrue(MLiteMessageNotificationManager.isMuted(2000L, 1000L));
        assertFalse(MLiteMessageNotificationManager.isMuted(0L, 1000L));
    }
}
