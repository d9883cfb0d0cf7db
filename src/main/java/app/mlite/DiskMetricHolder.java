package app.mlite;

/** The process's disk metric collector. */
public final class DiskMetricHolder {
    public static final DiskMetricCollector instance = new DiskMetricCollector();

    private DiskMetricHolder() {
    }
}
