package app.mlite;

/** Starts the memory metrics events, switched on or off as a whole. */
public final class MemoryEventFactory {
    public final boolean enabled;

    public MemoryEventFactory(boolean enabled) {
        this.enabled = enabled;
    }

    /** The given event, ready to be filled; it logs only while memory metrics are on. */
    public AnalyticsEvent createEvent(AnalyticsEvent event) {
        event.enabled = enabled;
        return event;
    }
}
