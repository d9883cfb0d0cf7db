package app.mlite;

import java.util.concurrent.ScheduledFuture;

/** Logs the memory use at a fixed rate between a start (event 5) and a stop (event 6). */
public final class PeriodicEventHandler extends MemoryEventListener {
    public ScheduledFuture scheduledFuture;

    public PeriodicEventHandler(MemoryListenerConfig config) {
        super(config);
    }
}
