/*
 * Shows that a notification is first posted without a picture and that the picture job adds the
 * conversation's picture as the large icon afterwards. An 8x8 PNG is written to the cache
 * directory and named in thread_picture_url as a file URL. The test runs the job by hand and waits
 * on the manager's executor.
 */
package com.ralteria.mlite.notify;

import static com.ralteria.mlite.Screens.signIn;
import static com.ralteria.mlite.Screens.store;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;

import app.mlite.MsysMailboxes;

import com.ralteria.mlite.ProcessPerTest;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The picture job that follows a notification update adds the conversation's picture to it. */
@RunWith(ProcessPerTest.class)
public class NotificationPictureTest {

    @Test
    public void conversationPictureIsAddedToItsNotification() throws Exception {
        signIn();
        CompletableFuture<Object> opened = new CompletableFuture<>();
        MsysMailboxes.mailboxRequest.submit(opened::complete);
        // The mailbox itself is not kept; this only waits until one has been handed out before
        // rows are stored.
        opened.get(10, TimeUnit.SECONDS);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "alice.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // An 8x8 ARGB bitmap compressed to PNG at quality 100, enough for a decodable picture
            // file.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        store("contact", "contact_user_id", "42", "name", "Alice");
        store("threads", "thread_key", "ONE_TO_ONE:42", "thread_name", "Alice", "snippet", "look at this",
                "snippet_sender_contact_id", "42", "snippet_timestamp_ms", System.currentTimeMillis(),
                "has_unread", 1, "is_group_chat", 0, "thread_picture_url", "file://" + picture.getPath());
        NotificationUpdates.requestAndWait();
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The update alone posts the notification with no large icon.
        assertNull(notification(notifications).getLargeIcon());

        // The job scheduler runs the picture job after the update.
        new ThreadPicLiteJob().onRunJob(null);
        // The job's notification work lands on the manager's executor, so an empty task there
        // waits for it.
        MLiteMessageNotificationManager.instance.executor.submit(() -> { }).get(10, TimeUnit.SECONDS);
        assertNotNull(notification(notifications).getLargeIcon());
    }

    /**
     * Looks up the thread's notification by tag and shared id, and fails the test if it is absent.
     */
    private static Notification notification(NotificationManager notifications) {
        Notification notification = shadowOf(notifications).getNotification("ONE_TO_ONE:42",
                MLiteMessageNotificationManager.NOTIFICATION_ID);
        assertNotNull(notification);
        return notification;
    }
}
