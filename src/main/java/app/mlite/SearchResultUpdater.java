/*
 * Describes a prepared UPDATE on search_results that rewrites thirteen display columns, from
 * picture_url to is_messenger_only. It changes only the row matching both result_key and
 * search_term. The trailing 15 in queryArgs equals its placeholder count, thirteen values plus two
 * keys, and createUpdater wraps each writer in a SearchResultUpdate.
 */
package app.mlite;

public final class SearchResultUpdater extends SqlUpdaterBase implements ContentProviderHelper {
    public static final String[] emptyArgs = {};
    public static final Object[] queryArgs = {
            "search_results.updaters.UpdateSearchResult",
            "search_results",
            emptyArgs,
            0,
            null,
            null,
            "",
            0,
            "UPDATE search_results SET picture_url = ?, result_name = ?, result_type = ?, is_blocked = ?, is_memorialized = ?, can_viewer_message = ?, is_custom_thread_name = ?, is_custom_thread_picture = ?, should_round_thread_picture = ?, is_friend = ?, participants = ?, is_deactivated_allowed_on_messenger = ?, is_messenger_only = ? WHERE result_key = ? AND search_term = ?",
            15};
    public static final Object tableClass = SearchResultsRow.class;

    public SearchResultUpdater() {
        super(queryArgs, SearchResultsRow.class);
    }

    @Override
    public final ContentUpdater createUpdater(FieldWriter output) {
        return new SearchResultUpdate(output);
    }
}
