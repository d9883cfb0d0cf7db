package app.mlite;

/** Holds the analytics event that one call's network stats are written into. */
public final class StatsEventBuilder {
    public final AnalyticsEvent2 event;

    public StatsEventBuilder(AnalyticsEvent2 event) {
        this.event = event;
    }
}
