/*
 * Copies the builder's fields, plus the icon, time, ticker, vibration and flags of its base
 * notification, into a NotificationCompat.Builder for its channel and builds the result. The
 * full-screen intent, sound, vibration and style are set only when they are non-null.
 */
package app.mlite;

import android.app.Notification;

import androidx.core.app.NotificationCompat;

/**
 * Builds the Notification that a NotificationBuilder describes.
 */
public final class NotificationAssembler {
    public final NotificationBuilder builder;

    public NotificationAssembler(NotificationBuilder builder) {
        this.builder = builder;
    }

    public Notification build() {
        NotificationBuilder b = builder;
        Notification base = b.notification;
        // Ongoing and only-alert-once are on when either the builder's boolean or the matching
        // flag bit is set; auto-cancel comes from the flag alone.
        NotificationCompat.Builder compat = new NotificationCompat.Builder(b.context, b.channelId)
                .setSmallIcon(base.icon)
                .setWhen(base.when)
                .setShowWhen(b.showWhen)
                .setContentTitle(b.contentTitle)
                .setContentText(b.contentText)
                .setContentIntent(b.contentIntent)
                .setPriority(b.priority)
                .setColor(b.color)
                .setOngoing(b.ongoing || (base.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setAutoCancel((base.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setOnlyAlertOnce(b.onlyAlertOnce || (base.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                .setUsesChronometer(b.usesChronometer)
                .setCategory(b.category)
                .setTicker(base.tickerText)
                .setLargeIcon(b.largeIcon);
        if (b.fullScreenIntent != null) {
            // The full-screen intent is marked high priority when the base flags carry
            // FLAG_HIGH_PRIORITY.
            compat.setFullScreenIntent(b.fullScreenIntent, (base.flags & Notification.FLAG_HIGH_PRIORITY) != 0);
        }
        if (b.sound != null) {
            compat.setSound(b.sound);
        }
        if (base.vibrate != null) {
            compat.setVibrate(base.vibrate);
        }
        if (b.style != null) {
            compat.setStyle(new NotificationCompat.BigTextStyle()
                    .setBigContentTitle(b.style.bigContentTitle)
                    .bigText(b.style.bigText));
        }
        // Actions are added in list order; an empty list adds none.
        for (NotificationAction action : b.actions) {
            compat.addAction(action.icon, action.title, action.intent);
        }
        Notification notification = compat.build();
        // ORs the base flags back in, so every bit set on the base notification stays set on the
        // result, including bits that no setter above maps.
        notification.flags |= base.flags;
        return notification;
    }
}
