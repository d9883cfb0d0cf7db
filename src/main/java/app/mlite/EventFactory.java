package app.mlite;

/** Makes the structured log event of the given name for a logger. */
public final class EventFactory {
    private EventFactory() {
    }

    public static LogEvent create(AnalyticsLogger logger, String name, LoggingPolicy policy) {
        return new LogEvent(name, policy.category);
    }
}
