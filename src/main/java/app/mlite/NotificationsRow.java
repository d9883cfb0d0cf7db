package app.mlite;

import android.content.Context;

/** The notifications settings row: whether notifications were on when the row last looked. */
public final class NotificationsRow {
    public final Context context;
    public boolean enabled;

    public NotificationsRow(Context context) {
        this.context = context;
        this.enabled = NotificationState.isEnabled();
    }
}
