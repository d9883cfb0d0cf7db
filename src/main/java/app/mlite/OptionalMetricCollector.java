package app.mlite;

/** Reads the app's network bytes (OptionalMetricKey) while enabled. Guarded by this object. */
public final class OptionalMetricCollector implements MetricCollector {
    public boolean enabled;

    @Override
    public Object create() {
        return new OptionalMetricKey();
    }

    @Override
    public synchronized boolean update(Object metric) {
        return enabled && DefaultProvider.instance.snapshot((StatsMetric) metric);
    }
}
