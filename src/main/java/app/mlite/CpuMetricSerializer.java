package app.mlite;

/** Adds the CPU time of the process (CpuMetricKey) to the event. */
public final class CpuMetricSerializer extends MetricSerializer {
    public CpuMetricSerializer() {
        super("cpu_ms");
    }
}
