package app.mlite;

/** The memory metrics event that a listener is filling, and what starts a new one. */
public final class MemoryEventRecord {
    public final MemoryEventFactory eventFactory;
    public AnalyticsEvent event;

    public MemoryEventRecord(MemoryEventFactory eventFactory) {
        this.eventFactory = eventFactory;
    }
}
