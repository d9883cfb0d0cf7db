package app.mlite;

/** Adds the PowerMetrics counters (PowerMetricsKey) to the event. */
public final class PowerMetricsSerializer extends MetricSerializer {
    public PowerMetricsSerializer() {
        super("messages_sent", "send_latency_sum");
    }
}
