package app.mlite;

import java.util.List;

/** The notification types that a notifier keeps entries for: the app's notification channels. */
public final class NotificationTypes {
    public static final List<String> types = List.of(NotificationChannelIds.MESSAGES,
            NotificationChannelIds.INCOMING_CALLS, NotificationChannelIds.ONGOING_CALLS,
            NotificationChannelIds.STATUS, NotificationChannelIds.APP_UPDATES);
}
