package app.mlite;

/** Adds the time (TimestampMetric) to the event. */
public final class TimestampMetricSerializer extends MetricSerializer {
    @Override
    public void serialize(Object metric, StatsWriter writer) {
        TimestampMetric time = (TimestampMetric) metric;
        writer.event.addLong("realtime_ms", time.realtimeMs);
        writer.event.addLong("uptime_ms", time.uptimeMs);
    }
}
