/*
 * Logs one message requests event: a fresh analytics event under the mlite_message_requests marker
 * gets the event name.
 */
package app.mlite;

/** Logs what the user does on the message requests screens. */
public final class MessageRequestsAnalytics {
    public static final LogMarker MESSAGE_REQUESTS = LogMarker.create(null, "mlite_message_requests");

    private MessageRequestsAnalytics() {
    }

    public static void log(String event) {
        AnalyticsEvent2 analyticsEvent = AnalyticsLoggerFactory.create(MESSAGE_REQUESTS);
        // Nothing is filled in or sent unless the event is loggable.
        if (analyticsEvent.isLoggable()) {
            analyticsEvent.putString("event", event);
            analyticsEvent.log();
        }
    }
}
