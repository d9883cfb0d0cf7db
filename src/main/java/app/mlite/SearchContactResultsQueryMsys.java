package app.mlite;

/**
 * Marker type of the sync engine's contact search results query.
 */
public interface SearchContactResultsQueryMsys {
}
