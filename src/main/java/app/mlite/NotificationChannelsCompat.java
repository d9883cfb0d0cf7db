/*
 * Registers the app's five notification channels with the system NotificationManager, each with an
 * id from NotificationChannelIds, a localized name from string resources and its own importance.
 * create() returns without registering anything when NotificationChannelIds.isEnabled() is false.
 */
package app.mlite;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.ralteria.mlite.R;

/**
 * Creates the app's notification channels. Creating a channel that exists only updates its name,
 * so this can run on every first run of a version.
 */
public final class NotificationChannelsCompat {
    private NotificationChannelsCompat() {
    }

    public static void create() {
        // When the check fails, no channel exists afterwards, so no id from NotificationChannelIds
        // is registered for posting.
        if (!NotificationChannelIds.isEnabled()) {
            return;
        }
        Context context = AppContextProvider.get();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Message and incoming call notices get IMPORTANCE_HIGH, the level that makes a sound and
        // can appear as a heads-up.
        manager.createNotificationChannel(new NotificationChannel(NotificationChannelIds.MESSAGES,
                context.getString(R.string.notification_channel_messages), NotificationManager.IMPORTANCE_HIGH));
        manager.createNotificationChannel(new NotificationChannel(NotificationChannelIds.INCOMING_CALLS,
                context.getString(R.string.notification_channel_incoming_calls), NotificationManager.IMPORTANCE_HIGH));
        // An ongoing call uses IMPORTANCE_LOW, so it is shown without a sound.
        manager.createNotificationChannel(new NotificationChannel(NotificationChannelIds.ONGOING_CALLS,
                context.getString(R.string.notification_channel_ongoing_calls), NotificationManager.IMPORTANCE_LOW));
        // Status and app update notices share IMPORTANCE_DEFAULT.
        manager.createNotificationChannel(new NotificationChannel(NotificationChannelIds.STATUS,
                context.getString(R.string.notification_channel_status), NotificationManager.IMPORTANCE_DEFAULT));
        manager.createNotificationChannel(new NotificationChannel(NotificationChannelIds.APP_UPDATES,
                context.getString(R.string.notification_channel_app_updates), NotificationManager.IMPORTANCE_DEFAULT));
    }
}
