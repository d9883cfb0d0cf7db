package app.mlite;

import android.app.PendingIntent;

/**
 * A button on a notification: its icon, label and what it sends.
 */
public final class NotificationAction {
    public final int icon;
    public final CharSequence title;
    public final PendingIntent intent;

    public NotificationAction(int icon, CharSequence title, PendingIntent intent) {
        this.icon = icon;
        this.title = title;
        this.intent = intent;
    }
}
