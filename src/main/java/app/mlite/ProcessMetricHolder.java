/*
 * The singleton collector makes a two-slot ProcessMetricKey with create(), and each update()
 * overwrites both slots with the current byte counts.
 */
package app.mlite;

import android.os.Debug;

/** Reads the memory of the process (ProcessMetricKey). */
public final class ProcessMetricHolder implements MetricCollector {
    public static final ProcessMetricHolder instance = new ProcessMetricHolder();

    private ProcessMetricHolder() {
    }

    @Override
    public Object create() {
        return new ProcessMetricKey();
    }

    @Override
    public boolean update(Object metric) {
        Runtime runtime = Runtime.getRuntime();
        long[] values = ((ProcessMetricKey) metric).values;
        // Bytes in use are the heap the runtime has reserved minus the part of it still free.
        values[ProcessMetricKey.JAVA_HEAP_BYTES] = runtime.totalMemory() - runtime.freeMemory();
        values[ProcessMetricKey.NATIVE_HEAP_BYTES] = Debug.getNativeHeapAllocatedSize();
        return true;
    }
}
