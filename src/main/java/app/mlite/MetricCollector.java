package app.mlite;

/** Reads one power-stats metric of the process into value objects that it makes. */
public interface MetricCollector {
    /** A new, empty value of the metric. */
    Object create();

    /** Reads the current value into metric; false when it could not be read. */
    boolean update(Object metric);
}
