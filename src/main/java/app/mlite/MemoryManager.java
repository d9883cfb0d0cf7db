package app.mlite;

import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.Executors;

/** The app's memory manager: its crash settings and the recorder of memory events. */
public final class MemoryManager {
    public final MemoryCrashSettings crashSettings = new MemoryCrashSettings(true);
    public final MemoryEventRecorder recorder = new MemoryEventRecorder();
    public MemoryEventSink memoryEventSink;

    public MemoryCrashSettings getCrashSettings() {
        return this.crashSettings;
    }

    public MemoryEventRecorder getRecorder() {
        return this.recorder;
    }

    /** The sink of memory events, made on first use with the memory metrics listeners. */
    public synchronized MemoryEventSink getMemoryEventSink() {
        if (memoryEventSink == null) {
            MemoryListenerConfig config = new MemoryListenerConfig(true);
            memoryEventSink = new MemoryEventSink(
                    () -> new HashSet<>(Arrays.asList(new MemoryEventListener(config),
                            new PeriodicEventHandler(config), new SessionMemoryListener(config))),
                    Executors::newSingleThreadScheduledExecutor);
        }
        return memoryEventSink;
    }
}
