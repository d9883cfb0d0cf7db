package app.mlite;

/** The process's CPU metric collector. */
public final class CpuMetricHolder {
    public static final CpuMetricCollector instance = new CpuMetricCollector();

    private CpuMetricHolder() {
    }
}
