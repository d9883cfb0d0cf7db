package app.mlite;

/**
 * An entry of a named queue.
 */
public interface QueueEntry {
}
