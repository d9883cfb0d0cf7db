package app.mlite;

import android.app.Notification;

/**
 * Sets how a status notification alerts: quietly while the app is in the foreground (the user is
 * already looking at it), with the default sound and vibration otherwise.
 */
public final class AppForegroundChecker {
    private AppForegroundChecker() {
    }

    public static void configure(NotificationBuilder builder) {
        if (AppBackgroundState.isForeground()) {
            builder.sound = null;
            builder.priority = 0;
            builder.onlyAlertOnce = true;
        } else {
            builder.notification.defaults |= Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
        }
    }
}
