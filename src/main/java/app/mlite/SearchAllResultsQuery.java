/*
 * Describes a query for all stored search results of one search term, returning twenty columns
 * from search_results. The term is the only constructor argument and fills the query's single
 * placeholder. Each cursor row becomes a SearchAllResultsRow.
 */
package app.mlite;

import android.database.Cursor;

public final class SearchAllResultsQuery implements DaoSource {
  public final String searchTerm;

  @Override
  public final Object[] getWatchedTables() {
    // Only search_results is watched, since it is the only table read.
    return new Object[]{SearchResultsTable.class, "search_all_results_query"};
  }

  @Override
  public final String getQueryName() {
    return "SearchAllResultsQuery";
  }

  @Override
  public final Object[] getQueryArgs() {
    // The projection must list the same columns in the same order as the SELECT. There is no ORDER
    // BY, so the row order is up to SQLite. String.valueOf turns a null term into the text null,
    // so a null term matches only rows that store that exact text, never SQL NULL.
    return new Object[]{null, new String[]{"_id", "result_key", "result_name", "result_type", "is_blocked", "is_memorialized", "can_viewer_message", "picture_url", "is_friend", "is_custom_thread_name", "is_custom_thread_picture", "should_round_thread_picture", "participants", "is_local_result", "is_deactivated_allowed_on_messenger", "is_messenger_only", "contact_user_id", "is_user_online", "last_seen_timestamp", "last_seen_update_timestamp"}, null, null, null, "SELECT search_results._id, search_results.result_key, search_results.result_name, search_results.result_type, search_results.is_blocked, search_results.is_memorialized, search_results.can_viewer_message, search_results.picture_url, search_results.is_friend, search_results.is_custom_thread_name, search_results.is_custom_thread_picture, search_results.should_round_thread_picture, search_results.participants, search_results.is_local_result, search_results.is_deactivated_allowed_on_messenger, search_results.is_messenger_only, search_results.contact_user_id, search_results.is_user_online, search_results.last_seen_timestamp, search_results.last_seen_update_timestamp FROM search_results WHERE search_results.search_term = ?", new String[]{String.valueOf(this.searchTerm)}};
  }

  @Override
  public final RowView createRow(Cursor cursor) {
    return new SearchAllResultsRow(cursor);
  }

  /**
   * str is the search term; it is not checked for null here.
   */
  public SearchAllResultsQuery(String str) {
    this.searchTerm = str;
  }
}
