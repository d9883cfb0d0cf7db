package app.mlite;

/**
 * The power metrics of the running process: the work that costs power, such as the messages
 * sent. Read and changed under this object's lock.
 */
public final class PowerMetrics implements MetricCollector {
    public static final PowerMetrics instance = new PowerMetrics();

    public final PowerState state = new PowerState();
    /** Set while the power stats reporter collects these metrics. */
    public boolean enabled;
    public PowerStatsHolder powerStats;

    private PowerMetrics() {
    }

    @Override
    public Object create() {
        return new PowerMetricsKey();
    }

    /** Copies the counters into a PowerMetricsKey while enabled. */
    @Override
    public synchronized boolean update(Object metric) {
        if (!enabled) {
            return false;
        }
        long[] values = ((PowerMetricsKey) metric).values;
        values[PowerMetricsKey.MESSAGES_SENT] = state.numMessagesSent;
        values[PowerMetricsKey.SEND_LATENCY_SUM] = state.sendLatencySum;
        return true;
    }
}
