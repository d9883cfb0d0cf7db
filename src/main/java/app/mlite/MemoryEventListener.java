/*
 * Each maybeLog builds a fresh event through the record's factory. Only when that event is enabled
 * does it add memory figures, the foreground flag and the event type name, and then log it.
 */
package app.mlite;

/**
 * Logs the process's memory use as a "mobile_memory_metrics" event when the app goes to the
 * foreground or the background.
 */
public class MemoryEventListener {
    public final MemoryListenerConfig config;
    public final MemoryEventRecord record;
    public final MemoryContextSource sessionSource;
    public final MemoryContextSource contextAttacher;

    public MemoryEventListener(MemoryListenerConfig config) {
        this.config = config;
        this.record = new MemoryEventRecord(new MemoryEventFactory(config.isEnabled()));
        this.sessionSource = new MemoryContextSource();
        // Both fields refer to the same source, which does both the sampling and the attaching.
        this.contextAttacher = this.sessionSource;
    }

    public void maybeLog(int eventType) {
        // Replaces the record's previous event on every call.
        record.event = record.eventFactory.createEvent(AnalyticsEvent.create(null, "mobile_memory_metrics"));
        if (record.event.isEnabled()) {
            contextAttacher.attachContext(sessionSource.getMemoryContext(), record);
            record.event.putBoolean("is_foreground", ForegroundFlagSetter.state.isForeground());
            // Codes without a name are logged as "UNKNOWN".
            record.event.putString("memory_event_type", MemoryEventType.getName(eventType));
            record.event.log();
        }
    }
}
