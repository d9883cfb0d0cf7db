package app.mlite;

/** The time of a power-stats reading: uptime and real time, in ms. */
public final class TimestampMetric {
    public long realtimeMs;
    public long uptimeMs;
}
