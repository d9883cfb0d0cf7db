/*
 * Describes a query that loads one thread by its key, together with details of one contact and
 * whether the current user takes part. It watches the threads, contact and thread participant
 * tables. It binds the contact id once and the thread key twice, and builds a ThreadDetailsRow
 * from each cursor row.
 */
package app.mlite;

import android.database.Cursor;

public final class ThreadDetailsQuery implements DaoSource {
  public final String contactUserId;
  public final String threadKey;

  @Override
  public final Object[] getWatchedTables() {
    // The trailing string is the query key in snake case, matching the other queries' pattern.
    return new Object[]{ThreadsTable.class, ContactTable.class, ThreadParticipantTable.class, "query_thread_details_by_thread_key"};
  }

  @Override
  public final Object[] getQueryArgs() {
    // The contact join matches only the given contactUserId, not a thread column; with no match,
    // the contact columns are NULL. The participant join needs the thread key and is_current_user
    // = 1. is_current_user_participant is 1 when the thread is not a group chat or a matching
    // participant row exists. For example, a one-to-one thread gives 1 even with no participant
    // rows, and a group thread without a match gives 0. gradient_colors, is_restricted,
    // is_unreachable and contact_capabilities are the constants NULL, 0, 0 and -1. If several rows
    // match either join, the thread row repeats.
    return new Object[]{null, new String[]{"_id", "server_thread_key", "folder", "thread_name", "is_custom_thread_name", "last_read_watermark_timestamp_ms", "updated_timestamp", "mute_expire_time", "draft_message", "has_unread", "cannot_reply_reason", "outgoing_bubble_color", "outgoing_bubble_color_client", "gradient_colors", "custom_emoji", "custom_emoji_image_url", "custom_emoji_client", "custom_emoji_image_url_client", "is_placeholder", "is_enable_thread_customization_mutation", "thread_picture_url", "is_custom_thread_picture", "has_thread_customization", "should_round_thread_picture", "has_persistent_menu", "disable_composer_input", "capabilities", "contact_user_id", "name", "is_blocked", "blocked_by_viewer_status", "can_viewer_message", "is_messenger_only", "is_deactivated_allowed_on_messenger", "is_null_server_response", "profile_picture_url", "profile_ring_color", "profile_ring_color_expiration_timestamp_ms", "is_user_online", "last_seen_timestamp", "last_seen_update_timestamp", "contact_type_exact", "is_restricted", "is_unreachable", "is_current_user_participant", "contact_capabilities"}, null, null, null, "SELECT T._id, T.server_thread_key, T.folder, T.thread_name, T.is_custom_thread_name, T.last_read_watermark_timestamp_ms, T.updated_timestamp, T.mute_expire_time, T.draft_message, T.has_unread, T.cannot_reply_reason, T.outgoing_bubble_color, T.outgoing_bubble_color_client, CAST(NULL AS TEXT) AS gradient_colors, T.custom_emoji, T.custom_emoji_image_url, T.custom_emoji_client, T.custom_emoji_image_url_client, T.is_placeholder, T.is_enable_thread_customization_mutation, T.thread_picture_url, T.is_custom_thread_picture, T.has_thread_customization, T.should_round_thread_picture, T.has_persistent_menu, T.disable_composer_input, T.capabilities, C.contact_user_id, C.name, C.is_blocked, C.blocked_by_viewer_status, C.can_viewer_message, C.is_messenger_only, C.is_deactivated_allowed_on_messenger, C.is_null_server_response, C.profile_picture_url, C.profile_ring_color, C.profile_ring_color_expiration_timestamp_ms, C.is_user_online, C.last_seen_timestamp, C.last_seen_update_timestamp, C.contact_type_exact, CAST(0 AS BOOL) AS is_restricted, CAST(0 AS BOOL) AS is_unreachable, CAST(T.is_group_chat = 0 OR P.participant_thread_key IS NOT NULL AS BOOL) AS is_current_user_participant, CAST(-1 AS LONG_INT) AS contact_capabilities FROM threads AS T LEFT JOIN contact AS C ON C.contact_user_id = ? LEFT JOIN thread_participant AS P ON P.participant_thread_key = ? AND P.is_current_user = 1 WHERE T.thread_key = ?", new String[]{String.valueOf(this.contactUserId), String.valueOf(this.threadKey), String.valueOf(this.threadKey)}};
  }

  @Override
  public final RowView createRow(Cursor cursor) {
    return new ThreadDetailsRow(cursor);
  }

  /**
   * The first argument is the contact user id and the second the thread key.
   */
  public ThreadDetailsQuery(String str, String str2) {
    this.contactUserId = str;
    this.threadKey = str2;
  }

  @Override
  public final String getQueryName() {
    return "QueryThreadDetailsByThreadKey";
  }
}
