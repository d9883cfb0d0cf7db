package app.mlite;

/**
 * Marker type that identifies the contact table in the queries and updaters over it.
 */
public interface ContactTable {
}
