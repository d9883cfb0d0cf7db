package app.mlite;

import android.os.Build;

/**
 * Ids of the app's notification channels (Android 8 and later group notifications by channel).
 */
public final class NotificationChannelIds {
    public static final NotificationChannelIds instance = new NotificationChannelIds();

    public static final String MESSAGES = "messages";
    public static final String INCOMING_CALLS = "incoming_calls";
    public static final String ONGOING_CALLS = "ongoing_calls";
    public static final String STATUS = "status";
    public static final String APP_UPDATES = "app_updates";

    /** True where the platform has notification channels. */
    public static boolean isEnabled() {
        return Build.VERSION.SDK_INT >= 26;
    }

    /** The channel of app update notices. */
    public String channelId() {
        return APP_UPDATES;
    }

    public String getMessagesChannelId() {
        return MESSAGES;
    }

    public String getIncomingChannelId() {
        return INCOMING_CALLS;
    }

    public String getOngoingChannelId() {
        return ONGOING_CALLS;
    }

    public String getStatusChannelId() {
        return STATUS;
    }
}
