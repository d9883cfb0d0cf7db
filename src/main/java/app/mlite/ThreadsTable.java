package app.mlite;

/**
 * Marker type that identifies the threads table in the queries and updaters over it.
 */
public interface ThreadsTable {
}
