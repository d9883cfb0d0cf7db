package app.mlite;

/**
 * Marker type that identifies the stickers table in the queries and updaters over it.
 */
public interface StickersTable {
}
