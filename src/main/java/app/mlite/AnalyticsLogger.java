package app.mlite;

/**
 * The app's analytics logger (one per process, made on first use).
 */
public class AnalyticsLogger {
    public static AnalyticsLogger instance;

    /** Starts an event of this logger. */
    public AnalyticsEvent2 createEvent(AnalyticsEvent event) {
        return AnalyticsLoggerFactory.create(event);
    }
}
