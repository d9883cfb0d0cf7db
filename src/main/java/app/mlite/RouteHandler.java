package app.mlite;

/** Adds the values of one metric class to a power-stats event. */
public interface RouteHandler {
    void report(StatsMetric metric, StatsWriter writer);
}
