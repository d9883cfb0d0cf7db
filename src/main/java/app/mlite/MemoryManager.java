package app.mlite;

import android.content.ComponentCallbacks2;

import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/** The app's memory manager: its crash settings and the recorder of memory events. */
public final class MemoryManager {
    public final MemoryCrashSettings crashSettings = new MemoryCrashSettings(true);
    public final MemoryEventRecorder recorder = new MemoryEventRecorder();
    public MemoryEventSink memoryEventSink;
    /** Watches destroyed activities and stopped fragments; null while leak watching is off. */
    public LeakWatcher leakWatcher;

    public MemoryCrashSettings getSettings() {
        return this.crashSettings;
    }

    /** Where the manager's background trims run. */
    public final ScheduledExecutorService service = MainThreadDispatcher.getScheduledExecutor();
    private MemoryManagerBinding binding;

    /**
     * The manager's trim scheduler, made on first use. A trim tells the app's components, on the
     * main thread, that its UI is hidden so they can release memory.
     */
    public static synchronized MemoryManagerBinding getBinding(MemoryManager manager) {
        if (manager.binding == null) {
            manager.binding = new MemoryManagerBinding(new MemoryTrimScheduler(manager.service,
                    () -> MainThreadDispatcher.post(() -> AppContextProvider.getApplication()
                            .onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN))));
        }
        return manager.binding;
    }

    /** The leak watcher that watches go to. */
    public static LeakWatcher watcherHolder(MemoryManager manager) {
        return manager.leakWatcher;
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
