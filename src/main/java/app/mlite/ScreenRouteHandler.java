package app.mlite;

/** Adds the time (ScreenEvent) to the event. */
public final class ScreenRouteHandler implements RouteHandler {
    @Override
    public void report(StatsMetric metric, StatsWriter writer) {
        writer.event.addLong("uptime_ms", metric.values[ScreenEvent.UPTIME_MS]);
        writer.event.addLong("realtime_ms", metric.values[ScreenEvent.REALTIME_MS]);
    }
}
