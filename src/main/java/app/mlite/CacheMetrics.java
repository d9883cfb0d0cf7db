package app.mlite;

/** Counters of the HTTP disk cache: requests seen and requests answered from disk. */
public final class CacheMetrics {
    private static final CacheMetrics INSTANCE = new CacheMetrics();

    public final MetricCounters metric = new MetricCounters();

    public static CacheMetrics getInstance() {
        return INSTANCE;
    }
}
