package app.mlite;

/** Starts the analytics events that the call log writes. */
public final class LogStore {
    public AnalyticsEvent2 getEvent(LogMarker marker) {
        return AnalyticsLoggerFactory.create(marker);
    }
}
