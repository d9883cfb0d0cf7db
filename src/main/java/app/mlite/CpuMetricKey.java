package app.mlite;

/** The CPU time that the process has used as Android counts it, in ms. */
public final class CpuMetricKey extends StatsMetric {
    public static final int CPU_MS = 0;

    public CpuMetricKey() {
        super(1);
    }
}
