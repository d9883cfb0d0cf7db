package app.mlite;

/**
 * Starts an analytics event for a marker; fill it when shouldLog() and then log() or send() it.
 */
public final class AnalyticsFactory {
    private AnalyticsFactory() {
    }

    public static AnalyticsEvent create(LogMarker marker) {
        AnalyticsEvent event = AnalyticsEvent.create(marker.module, marker.name);
        event.enabled = marker.enabled;
        return event;
    }

    /** An event to fill in before it is logged, for the given event. */
    public static AnalyticsEvent2 forEvent(AnalyticsEvent event) {
        return new AnalyticsEvent2(event);
    }

    public static AnalyticsEvent createEvent(LogMarker marker) {
        return create(marker);
    }
}
