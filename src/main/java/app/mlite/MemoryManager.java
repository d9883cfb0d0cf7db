package app.mlite;

/** The app's memory manager: its crash settings and the recorder of memory events. */
public final class MemoryManager {
    public final MemoryCrashSettings crashSettings = new MemoryCrashSettings(true);
    public final MemoryEventRecorder recorder = new MemoryEventRecorder();

    public MemoryCrashSettings getCrashSettings() {
        return this.crashSettings;
    }

    public MemoryEventRecorder getRecorder() {
        return this.recorder;
    }
}
