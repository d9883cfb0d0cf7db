package com.ralteria.mlite.notify;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.ConditionVariable;

import app.mlite.AnalyticsLogger3;
import app.mlite.AppContextProvider;
import app.mlite.BigTextStyleBuilder;
import app.mlite.IntentFactory;
import app.mlite.Logger;
import app.mlite.MailboxHolder;
import app.mlite.NotificationAssembler;
import app.mlite.NotificationBuilder;
import app.mlite.NotificationChannelIds;
import app.mlite.PendingIntentBuilder;
import app.mlite.SharedPrefsProvider;

import com.facebook.msys.mca.Mailbox;
import com.ralteria.mlite.common.threadkey.ThreadKey;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Posts one notification per conversation with unread messages (its name, the sender and the
 * last message), read from the signed-in user's database. Muted conversations, conversations
 * whose screen is open (pendingKeys) and everything while notifications are off or muted in
 * settings get none. Tapping a notification opens the inbox with the thread key in
 * EXTRA_THREAD_ID, which MainActivity hands back to handleExtras to open the conversation.
 * All state is used on the executor thread.
 */
public final class MLiteMessageNotificationManager {
    public static final String EXTRA_THREAD_ID = "com.ralteria.mlite.notify.EXTRA_THREAD_ID";
    public static final String MAIN_ACTIVITY = "com.ralteria.mlite.coreui.view.MainActivity";
    /** Notifications are tagged with their thread key and share this id. */
    public static final int NOTIFICATION_ID = 10010;
    public static final int MAX_NOTIFIED_THREADS = 20;

    public static final MLiteMessageNotificationManager instance = new MLiteMessageNotificationManager();
    public static final MLiteMessageNotificationManager INSTANCE = instance;

    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "MLiteMessageNotificationManager");
        thread.setDaemon(true);
        return thread;
    });
    /** Keys of conversations whose screen is open; they get no notification. */
    public final Set<String> pendingKeys = new HashSet<>();
    public boolean deltasPending;
    /** Elapsed time when an update was scheduled, 0 when none is. */
    public long scheduledUpdateTime;
    /** Thread key to the time of the newest message shown in its notification. */
    public final Map<String, Long> shownTimestamps = new HashMap<>();

    /**
     * Schedules an update (MLiteMessageNotificationManager$1): none while logged out; in the
     * foreground after 500 ms, joining requests made meanwhile; in the background through the
     * delayed callback, which first starts DelayedNotificationService when startService is set.
     */
    public void requestNotificationUpdate(final boolean startService, final String reason) {
        executor.execute(new MLiteMessageNotificationManager$1(this, startService, reason));
    }

    public void update(boolean immediate, String reason) {
        requestNotificationUpdate(immediate, reason);
    }

    /** On log out: clears every message notification ($5) and waits until that is done. */
    public void clearOnLogout() {
        ConditionVariable done = new ConditionVariable();
        executor.execute(new MLiteMessageNotificationManager$5(this, done));
        done.block();
    }

    /** Opens the conversation named in the extras of an activity started from a notification. */
    public void handleExtras(Bundle extras) {
        if (extras != null && extras.getString(EXTRA_THREAD_ID) != null) {
            executor.execute(new MLiteMessageNotificationManager$11(this, extras));
        }
    }

    private static Context context() {
        return AppContextProvider.get();
    }

    private static NotificationManager notificationManager() {
        return (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** False while notifications are switched off or muted in the notification settings. */
    public static boolean notificationsAllowed() {
        Context context = context();
        SharedPreferences settings = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        return settings.getBoolean("notifications_on", true)
                || settings.getLong("notifications_mute_until", 0L) < System.currentTimeMillis();
    }

    /** True for a conversation muted for good (-1) or until a time still to come. */
    public static boolean isMuted(long muteExpireTime, long now) {
        return muteExpireTime == -1L || muteExpireTime > now;
    }

    /** Reads the conversations with unread messages and posts, updates or removes notifications. */
    public static void updateNotifications(MLiteMessageNotificationManager manager, String reason) {
        manager.scheduledUpdateTime = 0L;
        Mailbox mailbox = MailboxHolder.mailbox;
        if (mailbox == null) {
            return;
        }
        if (!notificationsAllowed()) {
            clearNotifications("notifications_off");
            return;
        }
        long minMessageTime = SharedPrefsProvider.get("notify_prefs").getLong("min_message_time", -1L);
        long now = System.currentTimeMillis();
        SQLiteDatabase db = mailbox.database.sqliteHolder.database;
        Set<String> unread = new HashSet<>();
        Cursor cursor = db.rawQuery("SELECT t.thread_key, t.thread_name, t.snippet, t.snippet_timestamp_ms, t.is_group_chat,"
                + " t.mute_expire_time, c.name FROM threads t LEFT JOIN contact c ON c.contact_user_id = t.snippet_sender_contact_id"
                + " WHERE t.has_unread = 1 AND (t.is_archived IS NULL OR t.is_archived = 0) AND t.snippet_timestamp_ms > ?"
                + " ORDER BY t.snippet_timestamp_ms DESC LIMIT ?",
                new String[]{Long.toString(Math.max(minMessageTime, 0L)), Integer.toString(MAX_NOTIFIED_THREADS)});
        try {
            while (cursor.moveToNext()) {
                String key = cursor.getString(0);
                if (key == null || manager.pendingKeys.contains(key)
                        || (!cursor.isNull(5) && isMuted(cursor.getLong(5), now))) {
                    continue;
                }
                unread.add(key);
                long timestamp = cursor.getLong(3);
                Long shown = manager.shownTimestamps.get(key);
                if (shown != null && shown >= timestamp) {
                    continue;
                }
                String threadName = cursor.getString(1);
                String sender = cursor.getString(6);
                String snippet = cursor.getString(2);
                boolean group = cursor.getInt(4) != 0;
                String title = threadName != null ? threadName : sender;
                String text = group && sender != null ? sender + ": " + snippet : snippet;
                post(key, title, text, timestamp, null);
                manager.shownTimestamps.put(key, timestamp);
            }
        } finally {
            cursor.close();
        }
        // Conversations read (or muted) since their notification was posted lose it.
        for (String key : new HashSet<>(manager.shownTimestamps.keySet())) {
            if (!unread.contains(key)) {
                notificationManager().cancel(key, NOTIFICATION_ID);
                manager.shownTimestamps.remove(key);
            }
        }
        Logger.d("MLiteMessageNotificationManager", "notifications updated (%s): %s", reason, unread.size());
    }

    /** Posts the notification of one conversation with its latest message and the given picture. */
    public static void showNotification(MLiteMessageNotificationManager manager, ThreadKey threadKey, String title, Bitmap bitmap) {
        Mailbox mailbox = MailboxHolder.mailbox;
        if (mailbox == null || !notificationsAllowed() || manager.pendingKeys.contains(threadKey.key)) {
            return;
        }
        Cursor cursor = mailbox.database.sqliteHolder.database.rawQuery("SELECT t.snippet, t.snippet_timestamp_ms, t.mute_expire_time,"
                + " t.is_group_chat, c.name FROM threads t LEFT JOIN contact c ON c.contact_user_id = t.snippet_sender_contact_id"
                + " WHERE t.thread_key = ?", new String[]{threadKey.key});
        try {
            if (!cursor.moveToFirst() || (!cursor.isNull(2) && isMuted(cursor.getLong(2), System.currentTimeMillis()))) {
                return;
            }
            String sender = cursor.getString(4);
            String snippet = cursor.getString(0);
            String text = cursor.getInt(3) != 0 && sender != null ? sender + ": " + snippet : snippet;
            post(threadKey.key, title != null ? title : sender, text, cursor.getLong(1), bitmap);
            manager.shownTimestamps.put(threadKey.key, cursor.getLong(1));
        } finally {
            cursor.close();
        }
    }

    private static void post(String threadKey, String title, String text, long timestamp, Bitmap largeIcon) {
        Context context = context();
        Intent intent = new Intent("com.ralteria.mlite.INBOX");
        intent.setClassName(context.getPackageName(), MAIN_ACTIVITY);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EXTRA_THREAD_ID, threadKey);
        PendingIntent contentIntent = new PendingIntentBuilder().setIntent(intent, null)
                .build(context, threadKey.hashCode(), PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationBuilder builder = new NotificationBuilder(context, NotificationChannelIds.instance.getMessagesChannelId());
        int appIcon = context.getApplicationInfo().icon;
        builder.notification.icon = appIcon != 0 ? appIcon : android.R.drawable.stat_notify_chat;
        builder.notification.when = timestamp;
        builder.notification.tickerText = NotificationBuilder.limitLength(text);
        builder.category = Notification.CATEGORY_MESSAGE;
        builder.priority = 1;
        builder.contentTitle = NotificationBuilder.limitLength(title);
        builder.contentText = NotificationBuilder.limitLength(text);
        builder.contentIntent = contentIntent;
        builder.largeIcon = largeIcon;
        BigTextStyleBuilder style = new BigTextStyleBuilder();
        style.bigContentTitle = builder.contentTitle;
        style.bigText = builder.contentText;
        builder.setStyle(style);
        NotificationBuilder.setFlag(builder, Notification.FLAG_AUTO_CANCEL, true);
        notificationManager().notify(threadKey, NOTIFICATION_ID, new NotificationAssembler(builder).build());
    }

    /** Removes every message notification (e.g. on logout). */
    public static void clearNotifications(String reason) {
        MLiteMessageNotificationManager manager = instance;
        NotificationManager notificationManager = notificationManager();
        for (String key : manager.shownTimestamps.keySet()) {
            notificationManager.cancel(key, NOTIFICATION_ID);
        }
        manager.shownTimestamps.clear();
        Logger.d("MLiteMessageNotificationManager", "notifications cleared: %s", reason);
    }

    /** Opens the conversation and removes its notification. */
    public static void openThread(ThreadKey threadKey, String reason) {
        notificationManager().cancel(threadKey.key, NOTIFICATION_ID);
        instance.shownTimestamps.remove(threadKey.key);
        Context context = context();
        Intent intent = IntentFactory.create(threadKey, null, null, true, true, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
