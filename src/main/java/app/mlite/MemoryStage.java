package app.mlite;

/** Adds the Java heap's use to a report, in bytes. */
public final class MemoryStage extends GlobalStateStage {
    @Override
    public void dispatch(ReportBuilder builder, ReportType type) {
        Runtime runtime = Runtime.getRuntime();
        builder.put("java_heap_used", Long.toString(runtime.totalMemory() - runtime.freeMemory()));
        builder.put("java_heap_max", Long.toString(runtime.maxMemory()));
    }
}
