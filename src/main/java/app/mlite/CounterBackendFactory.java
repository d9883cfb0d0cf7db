package app.mlite;

/**
 * Gives the analytics logger that counters report through.
 */
public final class CounterBackendFactory {
    private static CounterBackendFactory instance;

    /** The counters backend whose workers the main screen drains. */
    public final CounterBackend backend = new CounterBackend(create());

    private CounterBackendFactory() {
    }

    public static synchronized CounterBackendFactory get() {
        if (instance == null) {
            instance = new CounterBackendFactory();
        }
        return instance;
    }

    public static synchronized AnalyticsLogger create() {
        if (AnalyticsLogger.instance == null) {
            AnalyticsLogger.instance = new AnalyticsLogger();
        }
        return AnalyticsLogger.instance;
    }
}
