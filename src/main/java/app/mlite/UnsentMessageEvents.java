package app.mlite;

/** Analytics events of the unsent-message check in the daily tasks. */
public final class UnsentMessageEvents {
    /** An offline-queued message without a queue payload was found and marked failed. */
    public static final AnalyticsEvent UNSENT_MESSAGE = AnalyticsEvent.create("mlite", "mlite_unsent_message_detected");

    private UnsentMessageEvents() {
    }
}
