package app.mlite;

/** Adds the process-wide state at report time: memory use and whether the app is in front. */
public final class SharedStateCollector implements ReportDataSource {
    private static final SharedStateCollector instance = new SharedStateCollector();

    public static SharedStateCollector getInstance() {
        return instance;
    }

    @Override
    public void addTo(ReportBuilder report) {
        Runtime runtime = Runtime.getRuntime();
        report.put("java_heap_used_bytes", Long.toString(runtime.totalMemory() - runtime.freeMemory()));
        report.put("java_heap_max_bytes", Long.toString(runtime.maxMemory()));
        report.put("app_in_foreground", Boolean.toString(CollectorGlobals.appInForeground));
        report.put("app_visible", Boolean.toString(CollectorGlobals.foreground));
    }
}
