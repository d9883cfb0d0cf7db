package app.mlite;

/** Adds the wake locks held (WakeLockAttribution) to the event. */
public final class WakeLockAttributionSerializer extends MetricSerializer {
    @Override
    public void serialize(Object metric, StatsWriter writer) {
        WakeLockAttribution wakeLocks = (WakeLockAttribution) metric;
        writer.event.addInt("wakelocks_held", wakeLocks.heldCount);
        writer.event.addLong("wakelocks_held_ms", wakeLocks.heldMs);
    }
}
