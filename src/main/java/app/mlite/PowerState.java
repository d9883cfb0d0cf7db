package app.mlite;

/** Counters of PowerMetrics: text messages sent on a live connection and the sum of their send latencies. */
public final class PowerState {
    public long numMessagesSent;
    public long sendLatencySum;
}
