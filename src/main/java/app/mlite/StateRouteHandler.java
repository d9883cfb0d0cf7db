package app.mlite;

/** Adds the CPU time (StateEvent) to the event. */
public final class StateRouteHandler implements RouteHandler {
    @Override
    public void report(StatsMetric metric, StatsWriter writer) {
        writer.event.addLong("cpu_ms", metric.values[StateEvent.CPU_MS]);
    }
}
