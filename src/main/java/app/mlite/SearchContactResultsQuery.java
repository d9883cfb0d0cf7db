/*
 * Describes the contact search query. It selects a fixed list of search_results columns for one
 * search term, keeps only rows with result_type 1, and wraps each returned cursor in a
 * ThreadCursor. Query arguments are returned as a positional array.
 */
package app.mlite;

import android.database.Cursor;

public final class SearchContactResultsQuery implements DaoSource {
  public final String searchTerm;

  public SearchContactResultsQuery(String term) {
    this.searchTerm = term;
  }

  @Override
  public String getQueryName() {
    return "SearchContactResultsQuery";
  }

  @Override
  public RowView createRow(Cursor cursor) {
    // ThreadCursor reads columns by index, so it depends on the column order given in
    // getQueryArgs.
    return new ThreadCursor(cursor);
  }

  @Override
  public Object[] getQueryArgs() {
    // The positions in this array are fixed: null, the column list, three nulls, the raw SQL, then
    // the single bind value. The column order sets the indexes ThreadCursor reads; for example
    // participants is 12 and contact_user_id is 16, so reordering the list changes what those
    // getters return. String.valueOf turns a null term into the text "null", not a SQL NULL, so
    // the WHERE clause compares against that text.
    return new Object[]{null,
        new String[]{"_id", "result_key", "result_name", "result_type", "is_blocked", "is_memorialized",
            "can_viewer_message", "picture_url", "is_friend", "is_custom_thread_name", "is_custom_thread_picture",
            "should_round_thread_picture", "participants", "is_local_result", "is_deactivated_allowed_on_messenger",
            "is_messenger_only", "contact_user_id", "is_user_online", "last_seen_timestamp",
            "last_seen_update_timestamp"}, null, null, null,
        "SELECT search_results._id, search_results.result_key, search_results.result_name, search_results.result_type, search_results.is_blocked, search_results.is_memorialized, search_results.can_viewer_message, search_results.picture_url, search_results.is_friend, search_results.is_custom_thread_name, search_results.is_custom_thread_picture, search_results.should_round_thread_picture, search_results.participants, search_results.is_local_result, search_results.is_deactivated_allowed_on_messenger, search_results.is_messenger_only, search_results.contact_user_id, search_results.is_user_online, search_results.last_seen_timestamp, search_results.last_seen_update_timestamp FROM search_results WHERE search_results.search_term = ? AND search_results.result_type = 1",
        new String[]{String.valueOf(searchTerm)}};
  }

  @Override
  public Object[] getQueryParams() {
    // The msys query class comes first and its string name second, the same class-then-name
    // pattern ActiveNowQuery uses for its watched tables.
    return new Object[]{SearchContactResultsQueryMsys.class, "search_contact_results_query"};
  }
}
