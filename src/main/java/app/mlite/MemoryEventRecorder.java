package app.mlite;

import java.util.ArrayList;
import java.util.List;

/** Keeps the memory events of this process (e.g. "OOM") in order and logs each one. */
public final class MemoryEventRecorder {
    public final List<String> events = new ArrayList<>();

    public synchronized void record(String event) {
        this.events.add(event);
        Logger.info("MemoryEventRecorder", "memory event: %s", event);
    }
}
