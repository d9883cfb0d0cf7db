package app.mlite;

/** The serializers of the power-stats event, by metric class; records a session through them. */
public final class LogMetricsBuilder {
    /** Metric class to its MetricSerializer. */
    public final IndexedMap serializers = new IndexedMap();

    /** Adds every metric that the session enables and that has a serializer to the writer's event. */
    public void record(Session session, StatsWriter writer) {
        for (int i = 0; i < serializers.size(); i++) {
            Class<?> metricClass = (Class<?>) serializers.keysAndValues[i << 1];
            if (session.isEnabled(metricClass)) {
                ((MetricSerializer) serializers.keysAndValues[(i << 1) + 1]).serialize(session.get(metricClass), writer);
            }
        }
    }
}
