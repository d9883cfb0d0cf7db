package app.mlite;

/** The power-stats event being filled by the route handlers, and the logger that makes events. */
public final class StatsWriter {
    public final AnalyticsLogger logger;
    public AnalyticsEvent2 event;

    public StatsWriter(AnalyticsLogger logger) {
        this.logger = logger;
    }

    public void logLong(String key, long value) {
        event.addLong(key, value);
    }
}
