package app.mlite;

/** The PowerMetrics counters: text messages sent on a live connection and the sum of their send latencies. */
public final class PowerMetricsKey extends StatsMetric {
    public static final int MESSAGES_SENT = 0;
    public static final int SEND_LATENCY_SUM = 1;

    public PowerMetricsKey() {
        super(2);
    }
}
