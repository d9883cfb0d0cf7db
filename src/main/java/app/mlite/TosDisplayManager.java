package app.mlite;

/** Analytics events of the terms-of-service ("oxygen") display. */
public final class TosDisplayManager {
    private TosDisplayManager() {
    }

    /** The named event, or null when the logger would drop it. */
    public static AnalyticsEvent2 getEvent(String name) {
        AnalyticsEvent2 event = AnalyticsLoggerFactory.create(AnalyticsEvent.create("oxygen_tos", name));
        return event.isLoggable() ? event : null;
    }
}
