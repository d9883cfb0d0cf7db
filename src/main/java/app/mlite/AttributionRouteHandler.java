package app.mlite;

/** Adds the battery use (AttributionEvent) to the event. */
public final class AttributionRouteHandler implements RouteHandler {
    @Override
    public void report(StatsMetric metric, StatsWriter writer) {
        writer.event.addLong("battery_level_per_mille", metric.values[AttributionEvent.LEVEL_PER_MILLE]);
        writer.event.addLong("charging_ms", metric.values[AttributionEvent.CHARGING_MS]);
    }
}
