package app.mlite;

/**
 * Gives the use since the last call: each get() reads a new snapshot, returns how much it differs
 * from the previous one, and keeps it as the next baseline.
 */
public final class EventStateCache {
    public final EventRegistry registry;
    private EventMap current;
    private EventMap previous;
    private final EventMap difference;

    /** {@code previous} holds the first baseline, already read into it. */
    public EventStateCache(EventRegistry registry, EventMap current, EventMap previous, EventMap difference) {
        this.registry = registry;
        this.current = current;
        this.previous = previous;
        this.difference = difference;
    }

    /** The use since the last call, or null when the snapshot could not be read. */
    public synchronized EventMap get() {
        if (!registry.register(current)) {
            return null;
        }
        current.diff(previous, difference);
        EventMap swap = previous;
        previous = current;
        current = swap;
        return difference;
    }
}
