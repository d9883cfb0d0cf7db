package app.mlite;

/** The memory of the process: Java heap in use and native heap allocated, in bytes. */
public final class ProcessMetricKey extends StatsMetric {
    public static final int JAVA_HEAP_BYTES = 0;
    public static final int NATIVE_HEAP_BYTES = 1;

    public ProcessMetricKey() {
        super(2);
    }
}
