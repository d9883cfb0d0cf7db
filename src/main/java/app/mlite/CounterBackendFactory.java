package app.mlite;

/**
 * Gives the analytics logger that counters report through.
 */
public final class CounterBackendFactory {
    private CounterBackendFactory() {
    }

    public static synchronized AnalyticsLogger create() {
        if (AnalyticsLogger.instance == null) {
            AnalyticsLogger.instance = new AnalyticsLogger();
        }
        return AnalyticsLogger.instance;
    }
}
