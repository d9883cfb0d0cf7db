package app.mlite;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Drops what the app shows for an account other than the signed-in one: its unseen-count
 * notification, posted under the account's user id as tag.
 */
public final class AccountsCleanup {
    public static final int UNSEEN_COUNT_NOTIFICATION_ID = 10005;

    private AccountsCleanup() {
    }

    public static void cleanAccount(String userId) {
        Context context = AppContextProvider.get();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(userId, UNSEEN_COUNT_NOTIFICATION_ID);
        }
    }

    /** After an account was removed from the device's list. */
    public static void cleanup(String userId) {
        cleanAccount(userId);
    }
}
