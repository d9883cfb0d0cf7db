package app.mlite;

/**
 * Names an analytics event type (module and name) for AnalyticsLoggerFactory.createEvent.
 */
public final class AnalyticsEventType {
    public final String module;
    public final String name;

    private AnalyticsEventType(String module, String name) {
        this.module = module;
        this.name = name;
    }

    public static AnalyticsEventType create(String module, String name) {
        return new AnalyticsEventType(module, name);
    }
}
