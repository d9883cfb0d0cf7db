package app.mlite;

/**
 * The process-wide analytics registry; take it under AnalyticsProvider.class.
 */
public final class AnalyticsProvider {
    private static AnalyticsRegistry registry;

    private AnalyticsProvider() {
    }

    public static synchronized AnalyticsRegistry getRegistry() {
        if (registry == null) {
            registry = new AnalyticsRegistry();
        }
        return registry;
    }
}
