/*
 * Keeps one system notification, id 1, in step with the locked expiry state. When the app is
 * expired and nothing has been posted yet, it logs a banner event and wraps the update intent in a
 * pending intent. It then builds a big-text notification from two string resources and posts it.
 * When the app is no longer expired, it cancels id 1. The static notificationShown flag stops it
 * from posting twice or cancelling when nothing was posted.
 */
package app.mlite;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;

public final class ApkUpdateNotifier {
    /**
     * Tracks only what this class posted in the current process; as a plain static field it starts
     * false again after a restart.
     */
    public static boolean notificationShown;

    public static void updateNotification() {
        if (ApkUpdateState.isApkExpired()) {
            if (!notificationShown) {
                Intent updateIntent = ApkTimestamp.getUpdateIntent();
                AnalyticsEvent event = AnalyticsFactory.create(ApkUpdateEvents.BANNER_SHOWN_EVENT);
                if (event.shouldLog()) {
                    event.put("phase", "LOCKED");
                    event.send();
                }
                Context context = AppContextHolder.get();
                PendingIntentBuilder pendingIntentBuilder = new PendingIntentBuilder();
                pendingIntentBuilder.setIntent(updateIntent, null);
                PendingIntent pendingIntent = pendingIntentBuilder.build(context, 0, 0);
                String title = context.getString(2131821556);
                String text = context.getString(2131821554);
                String channelId = NotificationChannelIds.instance.channelId();
                NotificationBuilder notificationBuilder = new NotificationBuilder(context, channelId);
                NotificationBuilder.setFlag(notificationBuilder, 16, false);
                notificationBuilder.category = "err";
                notificationBuilder.contentIntent = pendingIntent;
                // No collapsed content text is set; the title is used both here and as the
                // big-text title, and the body string goes only into the big-text style.
                notificationBuilder.contentTitle = NotificationBuilder.toCharSequence(title);
                NotificationBuilder.setFlag(notificationBuilder, 2, true);
                notificationBuilder.priority = 1;
                notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), 2131230905));
                notificationBuilder.notification.icon = 2131230913;
                BigTextStyleBuilder bigTextStyleBuilder = new BigTextStyleBuilder();
                bigTextStyleBuilder.bigContentTitle = NotificationBuilder.toCharSequence(title);
                bigTextStyleBuilder.bigText = NotificationBuilder.toCharSequence(text);
                notificationBuilder.setStyle(bigTextStyleBuilder);
                long currentTimeMillis = System.currentTimeMillis();
                notificationBuilder.notification.when = currentTimeMillis;
                notificationBuilder.showWhen = false;
                Notification notification = new NotificationAssembler(notificationBuilder).build();
                ((NotificationManager) context.getSystemService("notification")).notify(1, notification);
                // Set only after notify returns, so an exception while building leaves the flag
                // false and the next call tries again.
                notificationShown = true;
            }
        } else if (notificationShown) {
            Context context2 = AppContextHolder.get();
            // Cancels the same id 1 used when posting, then resets the flag so a later expiry
            // posts again.
            new NotificationCanceller(context2).cancel(1);
            notificationShown = false;
        }
    }
}
