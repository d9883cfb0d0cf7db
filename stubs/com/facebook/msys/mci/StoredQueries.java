// Stand-in for outside code (msys): the engine's stored queries, each a named SQL statement over the app's tables.
package com.facebook.msys.mci;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * The native engine compiles its stored queries in; the stand-in keeps the SQL of each stored
 * query that the app runs, over the tables whose schema the app ships. A statement names each of
 * the query's parameters as :name (the name of the query's field); they are bound as values.
 */
final class StoredQueries {
    private static final Map<String, String> SQL = new HashMap<>();

    private static final String MESSAGE_COLUMNS = "_id, message_id, thread_key, offline_threading_id,"
            + " timestamp_ms, view_flags, send_status_v2, is_unsent, reactions_list, media_preview_url,"
            + " media_preview_width, media_preview_height, media_playable_url, media_playable_duration_ms,"
            + " media_transcoded_url, media_transcoded_mime_type, media_transcoded_filesize, attachment_fbid,"
            + " displayed_content_types";

    private static final String THREAD_COLUMNS = "_id, thread_key, server_thread_key, folder, thread_name,"
            + " is_custom_thread_name, thread_picture_url, is_custom_thread_picture, should_round_thread_picture,"
            + " snippet, snippet_sender_contact_id, snippet_timestamp_ms, updated_timestamp, has_unread,"
            + " last_read_watermark_timestamp_ms, is_group_chat, is_placeholder, is_archived, mute_expire_time,"
            + " draft_message, cannot_reply_reason, outgoing_bubble_color, custom_emoji, custom_emoji_image_url,"
            + " capabilities, disable_composer_input";

    private static final String PARTICIPANTS = "SELECT p._id, p.participant_thread_key, p.contact_id,"
            + " COALESCE(p.display_name, c.name) AS name, c.profile_picture_url, p.is_admin, p.is_current_user,"
            + " p.is_nickname, p.read_watermark_timestamp_ms, p.delivered_watermark_timestamp_ms, p.is_removing"
            + " FROM thread_participant p LEFT JOIN contact c ON c.contact_user_id = p.contact_id";

    private static final String REACTORS = "SELECT r._id, r.actor_id, COALESCE(c.name, r.actor_id), r.reaction"
            + " FROM reactions r LEFT JOIN contact c ON c.contact_user_id = r.actor_id WHERE r.message_id = :messageId";

    private static final String CONTACT_COLUMNS = "_id, contact_user_id, name, profile_picture_url,"
            + " is_user_online, last_seen_timestamp, is_blocked, in_contact_list";

    private static final String STORY_COLUMNS = "s.story_id, s.author_id, c.name, c.profile_picture_url,"
            + " s.created_timestamp_ms, s.caption, s.is_expired, s.is_seen, NULL, s.media_id, s.media_type,"
            + " s.media_url, s.media_path, s.media_url_expiration_s, s.width, s.height, s.local_media_url,"
            + " s.preview_url";

    static {
        // The contacts tab: every contact but the user, by name.
        SQL.put("android_mlite_contact_list_query",
                "SELECT " + CONTACT_COLUMNS + " FROM contact WHERE contact_user_id IS NOT :userId"
                        + " ORDER BY name COLLATE NOCASE");
        // The same, those online now first.
        SQL.put("android_mlite_contact_list_active_first_query",
                "SELECT " + CONTACT_COLUMNS + " FROM contact WHERE contact_user_id IS NOT :userId"
                        + " ORDER BY is_user_online = 1 DESC, name COLLATE NOCASE");
        // Contacts other than the user who are online now, most recently seen first.
        SQL.put("android_mlite_active_now_query",
                "SELECT " + CONTACT_COLUMNS
                        + " FROM contact WHERE is_user_online = 1 AND contact_user_id IS NOT :userId"
                        + " AND (is_blocked IS NULL OR is_blocked = 0)"
                        + " ORDER BY last_seen_timestamp DESC, name");
        // The contact, its type, its name (column 2, which the call screen shows) and its profile
        // picture URL (local, then remote and its expiry).
        SQL.put("android_mlite_contact_and_profile_url_by_id",
                "SELECT contact_user_id, contact_type_exact, name, profile_picture_url, NULL, NULL"
                        + " FROM contact WHERE contact_user_id = :contactId");
        SQL.put("android_mlite_client_thread_key_to_server_thread_key_query",
                "SELECT server_thread_key FROM threads WHERE thread_key = :threadKey");
        SQL.put("android_mlite_server_thread_key_to_client_thread_key_query",
                "SELECT thread_key FROM threads WHERE server_thread_key = :serverThreadKey");
        // The message that carries the attachment, with its media columns.
        SQL.put("android_mlite_attachment_by_attachment_fbid",
                "SELECT " + MESSAGE_COLUMNS + " FROM messages WHERE attachment_fbid = :attachmentFbid");
        // A page of a thread's messages with their text, newest first; the cursor is the timestamp
        // that the page starts below (none for the newest page). The engine's thread id is the
        // numeric part of the app's thread key (the other person's id or the group's id).
        SQL.put("android_mlite_message_list",
                "SELECT " + MESSAGE_COLUMNS + ", text, sender_id,"
                        + " (SELECT name FROM contact WHERE contact_user_id = sender_id),"
                        + " (SELECT profile_picture_url FROM contact WHERE contact_user_id = sender_id),"
                        + " (SELECT thread_image_url FROM stickers WHERE sticker_id = text) FROM messages"
                        + " WHERE thread_key IN ('ONE_TO_ONE:' || :threadId, 'GROUP:' || :threadId)"
                        + " AND (:includeDeleted OR is_unsent IS NULL OR is_unsent = 0)"
                        + " AND (:cursor IS NULL OR timestamp_ms < CAST(:cursor AS INTEGER))"
                        + " ORDER BY timestamp_ms DESC LIMIT :pageSize");
        // Who reacted to a message: the person's id, name and reaction, in the order given; all of
        // them, or those who gave one reaction.
        SQL.put("query_reactions_by_message", REACTORS + " ORDER BY r.timestamp_ms");
        SQL.put("query_reactions_by_message_and_reaction", REACTORS + " AND r.reaction = :reaction ORDER BY r.timestamp_ms");
        // The reaction that one person gave to a message.
        SQL.put("android_mlite_reaction_by_message_id_and_actor_id",
                "SELECT _id, reaction FROM reactions WHERE message_id = :messageId AND actor_id = :actorId");
        SQL.put("android_mlite_messages_by_offline_id_query",
                "SELECT " + MESSAGE_COLUMNS + " FROM messages"
                        + " WHERE offline_threading_id = :offlineId AND thread_key = :threadKey");
        // Messages of the thread that were unsent since the timestamp.
        SQL.put("android_mlite_message_deleted_query",
                "SELECT " + MESSAGE_COLUMNS + " FROM messages WHERE thread_key = :threadKey"
                        + " AND timestamp_ms >= :sinceTimestamp AND is_unsent = 1"
                        + " ORDER BY timestamp_ms");
        // Messages of the thread that carry media, newest first.
        SQL.put("android_mlite_media_messages",
                "SELECT " + MESSAGE_COLUMNS + " FROM messages WHERE thread_key = :threadKey"
                        + " AND (media_preview_url IS NOT NULL OR media_playable_url IS NOT NULL)"
                        + " ORDER BY timestamp_ms DESC");
        SQL.put("android_mlite_thread_details_by_thread_key",
                "SELECT " + THREAD_COLUMNS + " FROM threads WHERE thread_key = :threadId");
        SQL.put("android_mlite_thread_picture",
                "SELECT thread_key, thread_picture_url, is_custom_thread_picture, should_round_thread_picture"
                        + " FROM threads WHERE thread_key = :threadId");
        // Threads whose name matches the LIKE pattern (escaped with backslash): the thread key,
        // name, picture URL, picture path and expiry (none), the three picture and name flags,
        // the participants (none), and the reason the user can't reply (column 10).
        SQL.put("android_mlite_thread_search_results_query",
                "SELECT thread_key, thread_name, thread_picture_url, NULL, NULL, is_custom_thread_name,"
                        + " is_custom_thread_picture, should_round_thread_picture, NULL, NULL, cannot_reply_reason"
                        + " FROM threads WHERE thread_name LIKE :searchTerm ESCAPE '\\'"
                        + " AND (is_placeholder IS NULL OR is_placeholder = 0)"
                        + " ORDER BY snippet_timestamp_ms DESC");
        // Contacts whose name matches the LIKE pattern (escaped with backslash), in the columns of
        // the contact row reader: 0 row id, 1 can message, 2 user id, 6 rank, 9 is friend,
        // 17 last seen, 18 last seen update, 19 name, 21 picture URL, 36 not blocked; the
        // columns that contacts don't have are empty.
        SQL.put("android_mlite_contact_search",
                "SELECT _id, COALESCE(can_viewer_message, 1), contact_user_id, NULL, 0, NULL, 0, NULL, 0,"
                        + " 1, 0, 0, NULL, NULL, NULL, 0, NULL, last_seen_timestamp, last_seen_update_timestamp,"
                        + " name, NULL, profile_picture_url, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, 0,"
                        + " NULL, NULL, NULL, NULL, NULL, CASE WHEN is_blocked = 1 THEN 0 ELSE 1 END"
                        + " FROM contact WHERE (name LIKE :name ESCAPE '\\' OR contact_user_id LIKE :otherName ESCAPE '\\')"
                        + " ORDER BY name COLLATE NOCASE");
        // Inbox threads (archived ones too when asked), newest first; the cursor is the timestamp
        // that the page starts below (none for the first page).
        SQL.put("android_mlite_inbox_threads_with_participants",
                "SELECT " + THREAD_COLUMNS + " FROM threads"
                        + " WHERE (:includeArchived OR is_archived IS NULL OR is_archived = 0)"
                        + " AND (is_placeholder IS NULL OR is_placeholder = 0)"
                        + " AND (folder IS NULL OR folder NOT IN (2, 3))"
                        + " AND (:cursor IS NULL OR snippet_timestamp_ms < CAST(:cursor AS INTEGER))"
                        + " ORDER BY snippet_timestamp_ms DESC LIMIT :pageSize");
        // The inbox: threads that are neither archived, placeholders nor message requests (the
        // pending and other folders, 2 and 3), newest first.
        SQL.put("android_mlite_thread_list",
                "SELECT " + THREAD_COLUMNS + " FROM threads"
                        + " WHERE (is_archived IS NULL OR is_archived = 0)"
                        + " AND (is_placeholder IS NULL OR is_placeholder = 0)"
                        + " AND (folder IS NULL OR folder NOT IN (2, 3))"
                        + " ORDER BY snippet_timestamp_ms DESC");
        // Message requests: the threads of the pending folder (2), and those of the other
        // (filtered) folder (3), newest first.
        SQL.put("android_mlite_message_requests_pending_query",
                "SELECT " + THREAD_COLUMNS + " FROM threads WHERE folder = 2"
                        + " ORDER BY snippet_timestamp_ms DESC");
        SQL.put("android_mlite_message_requests_other_query",
                "SELECT " + THREAD_COLUMNS + " FROM threads WHERE folder = 3"
                        + " ORDER BY snippet_timestamp_ms DESC");
        // The unexpired stories of one author, oldest first (one row per story).
        SQL.put("android_mlite_story",
                "SELECT " + STORY_COLUMNS + " FROM stories s"
                        + " LEFT JOIN contact c ON c.contact_user_id = CAST(s.author_id AS TEXT)"
                        + " WHERE s.author_id = :id AND (s.is_expired IS NULL OR s.is_expired = 0)"
                        + " ORDER BY s.created_timestamp_ms");
        // The story viewer's header of one story: the author's id (4), the kind (7: 2 for an
        // expired story, which shows its date, else 1), when it was posted (8), the author's
        // picture (19) and name (20).
        SQL.put("android_mlite_story_viewer_header",
                "SELECT s.story_id, NULL, NULL, NULL, s.author_id, NULL, NULL,"
                        + " CASE WHEN s.is_expired = 1 THEN 2 ELSE 1 END, s.created_timestamp_ms,"
                        + " NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL,"
                        + " c.profile_picture_url, c.name FROM stories s"
                        + " LEFT JOIN contact c ON c.contact_user_id = CAST(s.author_id AS TEXT)"
                        + " WHERE s.story_id = :id");
        // The top banners of one thread whose type is among the types the client shows (the
        // bits of :count), oldest first; column 1 is the banner type.
        SQL.put("android_mlite_top_banners",
                "SELECT _id, banner_type FROM top_banners WHERE thread_id = :id AND (banner_type & :count) != 0"
                        + " ORDER BY _id");
        // Whether one thread has any top banner.
        SQL.put("android_mlite_thread_has_banners",
                "SELECT EXISTS (SELECT 1 FROM top_banners WHERE thread_id = :threadId)");
        // One story by its id, expired or not.
        SQL.put("story_by_story_id",
                "SELECT " + STORY_COLUMNS + " FROM stories s"
                        + " LEFT JOIN contact c ON c.contact_user_id = CAST(s.author_id AS TEXT)"
                        + " WHERE s.story_id = :storyId");
        // The row above the inbox: the people with unexpired stories (type 1), newest story
        // first, then the people active now without one (type 0); column 0 is the person's id,
        // 2 the name.
        SQL.put("android_mlite_stories_and_active_now",
                "SELECT * FROM (SELECT s.author_id AS id, 1 AS type, c.name, c.profile_picture_url,"
                        + " MAX(s.created_timestamp_ms) AS latest, MIN(COALESCE(s.is_seen, 0)) AS all_seen"
                        + " FROM stories s LEFT JOIN contact c ON c.contact_user_id = CAST(s.author_id AS TEXT)"
                        + " WHERE :enabled AND (s.is_expired IS NULL OR s.is_expired = 0)"
                        + " GROUP BY s.author_id ORDER BY latest DESC LIMIT :count)"
                        + " UNION ALL SELECT * FROM (SELECT CAST(c.contact_user_id AS INTEGER), 0, c.name,"
                        + " c.profile_picture_url, c.last_seen_timestamp, 1 FROM contact c"
                        + " WHERE :otherEnabled AND c.is_user_online = 1"
                        + " AND (c.is_blocked IS NULL OR c.is_blocked = 0)"
                        + " AND CAST(c.contact_user_id AS INTEGER) NOT IN (SELECT author_id FROM stories"
                        + " WHERE is_expired IS NULL OR is_expired = 0)"
                        + " ORDER BY c.last_seen_timestamp DESC LIMIT :otherCount)");
        // The story archive: the stories that expired, newest first.
        SQL.put("story_archive_list",
                "SELECT story_id, author_id, created_timestamp_ms, media_url, local_media_url, caption"
                        + " FROM stories WHERE is_expired = 1 ORDER BY created_timestamp_ms DESC");
        // The people who saw a story, most recent first.
        SQL.put("android_mlite_story_seen_sheet",
                "SELECT v.viewer_id, v.story_id, c.name, c.profile_picture_url, v.seen_timestamp_ms"
                        + " FROM story_viewers v LEFT JOIN contact c ON c.contact_user_id = CAST(v.viewer_id AS TEXT)"
                        + " WHERE v.story_id = :id ORDER BY v.seen_timestamp_ms DESC");
        SQL.put("android_mlite_unread_thread_count_query",
                "SELECT COUNT(*) FROM threads WHERE has_unread = 1"
                        + " AND (is_archived IS NULL OR is_archived = 0)");
        // The participants of a thread with their contact's name and picture.
        SQL.put("android_mlite_select_participants",
                PARTICIPANTS + " WHERE p.participant_thread_key = :threadId"
                        + " AND (:includeSelf OR p.is_current_user IS NOT 1)");
        SQL.put("android_mlite_select_all_participants",
                PARTICIPANTS + " WHERE p.participant_thread_key = :threadId"
                        + " AND (:includeSelf OR p.is_current_user IS NOT 1)");
        SQL.put("android_mlite_thread_participant_and_profile_url",
                PARTICIPANTS + " WHERE p.participant_thread_key = :threadId");
        SQL.put("android_mlite_removing_participants",
                PARTICIPANTS + " WHERE p.participant_thread_key = :threadKey"
                        + " AND (:includeRemoved OR p.is_removing IS NOT 1)");
        SQL.put("android_mlite_nicknames_query",
                PARTICIPANTS + " WHERE p.participant_thread_key = :threadKey AND p.is_nickname = 1");
    }

    private StoredQueries() {
    }

    /** The SQL of the stored query, or null when the engine has no query of that name. */
    static String sql(String name) {
        return SQL.get(name);
    }

    /** The names of the stored queries that read any of the tables. */
    static Set<String> readersOf(Set<String> tables) {
        Set<String> names = new HashSet<>();
        for (String table : tables) {
            Pattern reads = Pattern.compile("\\b(FROM|JOIN) " + Pattern.quote(table) + "\\b");
            for (Map.Entry<String, String> query : SQL.entrySet()) {
                if (reads.matcher(query.getValue()).find()) {
                    names.add(query.getKey());
                }
            }
        }
        return names;
    }
}
