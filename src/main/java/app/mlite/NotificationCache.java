package app.mlite;

import java.util.Map;

/** What a notifier keeps per notification type: a read-only set of entries for each type. */
public final class NotificationCache {
    public final Map entries;

    public NotificationCache(Map entries) {
        this.entries = entries;
    }
}
