package app.mlite;

/** Reads the current values of one metric class; false when they could not be read. */
public interface StatsProvider {
    boolean snapshot(StatsMetric out);
}
