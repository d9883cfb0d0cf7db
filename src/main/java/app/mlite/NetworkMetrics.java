package app.mlite;

/** The process-wide network metrics: byte and request counts per traffic label. */
public final class NetworkMetrics {
    private static final NetworkMetrics INSTANCE = new NetworkMetrics();

    public final MetricCounters metric = new MetricCounters();

    public static NetworkMetrics getInstance() {
        return INSTANCE;
    }
}
