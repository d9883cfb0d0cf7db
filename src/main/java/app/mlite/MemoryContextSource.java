/*
 * Samples the Java and native heap figures into a MemoryContext and copies them onto a memory
 * metrics event under fixed keys.
 */
package app.mlite;

import android.os.Debug;

/** Reads the process's memory use and puts it on memory metrics events. */
public final class MemoryContextSource {
    public MemoryContext getMemoryContext() {
        Runtime runtime = Runtime.getRuntime();
        // Used heap is total minus free. Each byte figure is divided by 1024 with truncation, so
        // 1536 bytes gives 1 KB.
        return new MemoryContext((runtime.totalMemory() - runtime.freeMemory()) / 1024, runtime.maxMemory() / 1024,
                Debug.getNativeHeapAllocatedSize() / 1024);
    }

    public void attachContext(MemoryContext context, MemoryEventRecord record) {
        record.event.putLong("java_heap_used_kb", context.javaHeapUsedKb);
        record.event.putLong("java_heap_max_kb", context.javaHeapMaxKb);
        record.event.putLong("native_heap_allocated_kb", context.nativeHeapAllocatedKb);
    }
}
