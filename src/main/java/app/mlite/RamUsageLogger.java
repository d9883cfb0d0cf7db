package app.mlite;

import android.os.Debug;

/** Logs how much memory the app uses at a moment that the caller names (e.g. "bg" on going to the background). */
public final class RamUsageLogger {
    public static final AnalyticsEvent RAM_USAGE = AnalyticsEvent.create("mlite", "mlite_ram_usage");
    public static volatile boolean enabled = true;

    private RamUsageLogger() {
    }

    public static void log(String trigger) {
        AnalyticsEvent2 event = AnalyticsLoggerFactory.create(RAM_USAGE);
        if (event.isEnabled()) {
            Runtime runtime = Runtime.getRuntime();
            event.put("trigger", trigger);
            event.put("java_heap_used_kb", (runtime.totalMemory() - runtime.freeMemory()) / 1024);
            event.put("native_heap_used_kb", Debug.getNativeHeapAllocatedSize() / 1024);
            event.log();
        }
    }
}
