package app.mlite;

/**
 * The search_results table: the marker type that the queries over it watch, and the inserter of
 * one search result. The slots are the columns in the order below; a result that is already
 * stored for the term (same search_term and result_key) is replaced.
 */
public final class SearchResultsTable extends SqlUpdaterBase implements ContentProviderHelper {
    public static final String[] COLUMNS = {
            "search_term", "result_key", "picture_url", "result_name", "result_type",
            "is_blocked", "is_memorialized", "can_viewer_message", "is_custom_thread_name",
            "is_custom_thread_picture", "should_round_thread_picture", "is_friend",
            "is_local_result", "participants", "is_deactivated_allowed_on_messenger",
            "is_messenger_only", "contact_user_id", "is_user_online", "last_seen_timestamp",
            "last_seen_update_timestamp"};

    public static final Object[] template = {
            "search_results.inserters.InsertSearchResult",
            "search_results",
            COLUMNS,
            5,
            new String[]{"search_term", "result_key"},
            new int[]{0, 1},
            "",
            0,
            null,
            COLUMNS.length};

    public SearchResultsTable() {
        super(template, SearchResultsTable.class);
    }

    @Override
    public ContentUpdater createUpdater(FieldWriter writer) {
        return new SearchResultCursor(writer);
    }
}
