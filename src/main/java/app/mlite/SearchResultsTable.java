package app.mlite;

/**
 * Marker type that identifies the search_results table in the queries and updaters over it.
 */
public interface SearchResultsTable {
}
