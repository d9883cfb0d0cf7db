package app.mlite;

import java.util.Locale;

/** Logs the inbox's thread impressions and thread clicks (event "mlite_inbox_impression"). */
public final class ImpressionLogger {
    public static final LogMarker INBOX_IMPRESSION = LogMarker.create(null, "mlite_inbox_impression");

    private ImpressionLogger() {
    }

    /** A thread row was seen; timestamp and data may be null. */
    public static void log(String threadId, Long timestamp, ImpressionSource source, ImpressionData data) {
        AnalyticsEvent2 event = AnalyticsLoggerFactory.create(INBOX_IMPRESSION);
        if (event.isLoggable()) {
            event.putString("event", "impression").putString("thread_id", threadId)
                    .putString("source", source.name().toLowerCase(Locale.US));
            if (timestamp != null) {
                event.putLong("timestamp", timestamp);
            }
            if (data != null) {
                event.fields.putAll(data.values);
            }
            event.log();
        }
    }

    /** A thread row was clicked; inQueue tells whether its impression was still waiting to be logged. */
    public static void logClick(String threadId, boolean inQueue) {
        AnalyticsEvent2 event = AnalyticsLoggerFactory.create(INBOX_IMPRESSION);
        if (event.isLoggable()) {
            event.putString("event", "click").putString("thread_id", threadId).putBoolean("in_queue", inQueue);
            event.log();
        }
    }
}
