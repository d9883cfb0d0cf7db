package app.mlite;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/** Whether the user allows this app's notifications in the OS settings. */
public final class NotificationSettingsReader {
    private final Context context;

    public NotificationSettingsReader(Context context) {
        this.context = context;
    }

    public boolean isEnabled() {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
