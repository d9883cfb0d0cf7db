package app.mlite;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Cancels the app's own notifications by id; the static form cancels the low-disk-space one.
 */
public final class NotificationCanceller {
    /** The id of the low-disk-space notification. */
    public static final int LOW_DISK_SPACE_ID = 2;

    public final Context context;

    public NotificationCanceller(Context context) {
        this.context = context;
    }

    public void cancel(int id) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(id);
        }
    }

    public static void cancel() {
        new NotificationCanceller(AppContextProvider.get()).cancel(LOW_DISK_SPACE_ID);
    }
}
