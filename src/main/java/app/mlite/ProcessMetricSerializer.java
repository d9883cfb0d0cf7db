package app.mlite;

/** Adds the memory of the process (ProcessMetricKey) to the event. */
public final class ProcessMetricSerializer extends MetricSerializer {
    public ProcessMetricSerializer() {
        super("java_heap_bytes", "native_heap_bytes");
    }
}
