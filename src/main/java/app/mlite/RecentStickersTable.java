package app.mlite;

/**
 * Marker type that identifies the recent_stickers table in the queries and updaters over it.
 */
public interface RecentStickersTable {
}
