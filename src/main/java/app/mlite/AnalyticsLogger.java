package app.mlite;

/**
 * The app's analytics logger (one per process, made on first use).
 */
public class AnalyticsLogger {
    public static AnalyticsLogger instance;

    /** A new event of the given name, to fill and send. */
    public static AnalyticsEvent event(AnalyticsEvent name) {
        return AnalyticsEvent.create(name.module, name.name);
    }

    /** Starts an event of this logger. */
    public AnalyticsEvent2 createEvent(AnalyticsEvent event) {
        return AnalyticsLoggerFactory.create(event);
    }
}
