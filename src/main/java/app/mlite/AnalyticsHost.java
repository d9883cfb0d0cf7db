package app.mlite;

/** The analytics logger of a component; eventLogger makes the events that it logs. */
public final class AnalyticsHost {
    public final EventLogger eventLogger = new EventLogger();

    /** Makes events that go to the app's analytics log. */
    public static final class EventLogger {
        public AnalyticsEvent2 newEvent(AnalyticsEvent event) {
            return AnalyticsLoggerFactory.create(event);
        }
    }
}
