package app.mlite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Schema of the core database (core.db): the synced tables that the app's queries, inserters and
 * updaters name. Columns are the ones those name; a table's unique key is the key its inserter
 * upserts on (or the key its updaters look rows up by). thread_participant and thread_prefs take
 * their columns and indexes from ThreadParticipantColumns and ThreadPrefsColumns.
 */
public final class CoreDbSchema {
    public static final String NAME = "core.db";
    public static final int VERSION = 1;

    private static final String[] TABLES = {
        "CREATE TABLE IF NOT EXISTS threads ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "thread_key TEXT, "
            + "server_thread_key TEXT, "
            + "folder INTEGER, "
            + "thread_name TEXT, "
            + "is_custom_thread_name INTEGER, "
            + "thread_picture_url TEXT, "
            + "is_custom_thread_picture INTEGER, "
            + "should_round_thread_picture INTEGER, "
            + "snippet TEXT, "
            + "snippet_sender_contact_id TEXT, "
            + "snippet_timestamp_ms INTEGER, "
            + "snippet_offline_threading_id TEXT, "
            + "snippet_has_emoji TEXT, "
            + "updated_timestamp INTEGER, "
            + "has_unread INTEGER, "
            + "last_read_watermark_timestamp_ms INTEGER, "
            + "is_group_chat INTEGER, "
            + "is_placeholder INTEGER, "
            + "is_archived INTEGER, "
            + "mute_expire_time INTEGER, "
            + "draft_message TEXT, "
            + "cannot_reply_reason INTEGER, "
            + "outgoing_bubble_color_client INTEGER, "
            + "outgoing_bubble_color INTEGER, "
            + "outgoing_bubble_color_mutation_id TEXT, "
            + "is_mutate_theme_color_from_thread_setting_client INTEGER, "
            + "custom_emoji_client TEXT, "
            + "custom_emoji_image_url_client TEXT, "
            + "custom_emoji TEXT, "
            + "custom_emoji_image_url TEXT, "
            + "custom_emoji_mutation_id TEXT, "
            + "is_mutate_custom_emoji_from_thread_setting_client INTEGER, "
            + "has_thread_customization INTEGER, "
            + "is_enable_thread_customization_mutation INTEGER, "
            + "wave_send_prompt_type INTEGER, "
            + "context_info_title TEXT, "
            + "context_info_description TEXT, "
            + "viewed_plugin_key TEXT, "
            + "viewed_plugin_context TEXT, "
            + "capabilities INTEGER, "
            + "has_persistent_menu INTEGER, "
            + "disable_composer_input INTEGER)",
        "CREATE UNIQUE INDEX IF NOT EXISTS threads_thread_key ON threads (thread_key)",
        "CREATE TABLE IF NOT EXISTS contact ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "contact_user_id TEXT, "
            + "name TEXT, "
            + "is_blocked INTEGER, "
            + "blocked_by_viewer_status INTEGER, "
            + "can_viewer_message INTEGER, "
            + "is_messenger_only INTEGER, "
            + "is_deactivated_allowed_on_messenger INTEGER, "
            + "is_null_server_response INTEGER, "
            + "profile_picture_url TEXT, "
            + "profile_ring_color INTEGER, "
            + "profile_ring_color_expiration_timestamp_ms INTEGER, "
            + "is_user_online INTEGER, "
            + "last_seen_timestamp INTEGER, "
            + "last_seen_update_timestamp INTEGER, "
            + "contact_type_exact TEXT, "
            // 1 for a person of the user's contact list (paged from the server).
            + "in_contact_list INTEGER, "
            // The user's own row (ProfileWriteQuery): its ranks and profile flags.
            + "rank INTEGER, "
            + "search_rank INTEGER, "
            + "profile_flag_enabled INTEGER, "
            + "profile_flag_visible INTEGER, "
            + "profile_flag_default INTEGER)",
        "CREATE UNIQUE INDEX IF NOT EXISTS contact_contact_user_id ON contact (contact_user_id)",
        "CREATE TABLE IF NOT EXISTS messages ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "message_id TEXT, "
            + "thread_key TEXT, "
            + "offline_threading_id TEXT, "
            + "timestamp_ms INTEGER, "
            + "view_flags INTEGER, "
            + "send_status_v2 INTEGER, "
            + "is_unsent INTEGER, "
            + "reactions_list TEXT, "
            + "media_preview_url TEXT, "
            + "media_preview_width INTEGER, "
            + "media_preview_height INTEGER, "
            + "media_playable_url TEXT, "
            + "media_playable_duration_ms INTEGER, "
            + "media_transcoded_url TEXT, "
            + "media_transcoded_mime_type INTEGER, "
            + "media_transcoded_filesize INTEGER, "
            + "attachment_fbid TEXT, "
            + "displayed_content_types TEXT, "
            // What the user wrote: the text, the sticker id or the custom emoji.
            + "text TEXT, "
            // The person who wrote the message (the user for the messages sent from here).
            + "sender_id TEXT)",
        "CREATE UNIQUE INDEX IF NOT EXISTS messages_offline_threading_id ON messages (offline_threading_id)",
        // One reaction per person and message; messages.reactions_list holds their summary.
        "CREATE TABLE IF NOT EXISTS reactions ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "message_id TEXT, "
            + "actor_id TEXT, "
            + "reaction TEXT, "
            + "timestamp_ms INTEGER)",
        "CREATE UNIQUE INDEX IF NOT EXISTS reactions_message_id_actor_id ON reactions (message_id, actor_id)",
        "CREATE TABLE IF NOT EXISTS attachments ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "message_id TEXT, "
            + "attachment_fbid TEXT)",
        "CREATE TABLE IF NOT EXISTS search_results ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "search_term TEXT, "
            + "result_key TEXT, "
            + "result_name TEXT, "
            + "result_type INTEGER, "
            + "is_blocked INTEGER, "
            + "is_memorialized INTEGER, "
            + "can_viewer_message INTEGER, "
            + "picture_url TEXT, "
            + "is_friend INTEGER, "
            + "is_custom_thread_name INTEGER, "
            + "is_custom_thread_picture INTEGER, "
            + "should_round_thread_picture INTEGER, "
            + "participants TEXT, "
            + "is_local_result INTEGER, "
            + "is_deactivated_allowed_on_messenger INTEGER, "
            + "is_messenger_only INTEGER, "
            + "contact_user_id TEXT, "
            + "is_user_online INTEGER, "
            + "last_seen_timestamp INTEGER, "
            + "last_seen_update_timestamp INTEGER)",
        "CREATE UNIQUE INDEX IF NOT EXISTS search_results_search_term_result_key ON search_results (search_term, result_key)",
        "CREATE TABLE IF NOT EXISTS stickers ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "sticker_id TEXT, "
            + "sticker_pack_id TEXT, "
            + "preview_image_url TEXT, "
            + "preview_image_width INTEGER, "
            + "preview_image_height INTEGER, "
            + "thread_image_url TEXT)",
        "CREATE UNIQUE INDEX IF NOT EXISTS stickers_sticker_id ON stickers (sticker_id)",
        // The sticker store's categories and the half previews of its packs, as fetched.
        "CREATE TABLE IF NOT EXISTS sticker_categories ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "name TEXT, "
            + "category_id INTEGER, "
            + "label TEXT, "
            + "tag TEXT, "
            + "thumbnail_url TEXT)",
        "CREATE UNIQUE INDEX IF NOT EXISTS sticker_categories_category_id ON sticker_categories (category_id)",
        "CREATE TABLE IF NOT EXISTS sticker_pack_previews ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "sticker_pack_id TEXT, "
            + "sticker_id TEXT, "
            + "name TEXT, "
            + "description TEXT, "
            + "preview_image_url TEXT)",
        "CREATE UNIQUE INDEX IF NOT EXISTS sticker_pack_previews_sticker_pack_id_sticker_id"
            + " ON sticker_pack_previews (sticker_pack_id, sticker_id)",
        "CREATE TABLE IF NOT EXISTS recent_stickers ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "sticker_id TEXT, "
            + "last_used_timestamp INTEGER)",
        "CREATE UNIQUE INDEX IF NOT EXISTS recent_stickers_sticker_id ON recent_stickers (sticker_id)",
        "CREATE TABLE IF NOT EXISTS sticker_tags ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "tag TEXT, "
            + "sticker_id TEXT)",
        "CREATE TABLE IF NOT EXISTS sticker_packs ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "sticker_pack_id TEXT, "
            + "thumbnail_url TEXT, "
            + "name TEXT)",
        "CREATE UNIQUE INDEX IF NOT EXISTS sticker_packs_sticker_pack_id ON sticker_packs (sticker_pack_id)",
        "CREATE TABLE IF NOT EXISTS media_send ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "offline_threading_id TEXT, "
            + "media_idx INTEGER, "
            + "upload_state INTEGER, "
            + "upload_uri TEXT, "
            + "local_file_size INTEGER, "
            + "upload_file_size INTEGER, "
            + "outcome INTEGER, "
            + "upload_attempts INTEGER, "
            + "upload_start_timestamp INTEGER, "
            + "upload_end_timestamp INTEGER, "
            + "work_steps INTEGER, "
            + "is_canceled INTEGER)",
        "CREATE UNIQUE INDEX IF NOT EXISTS media_send_offline_threading_id_media_idx ON media_send (offline_threading_id, media_idx)",
        // One row per message sent from the UI, read by the send latency and message loss
        // reports (SendLatencyReporter reads columns 1 to 12 in this order).
        "CREATE TABLE IF NOT EXISTS send_latency ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "offline_threading_id TEXT, "
            + "message_type TEXT, "
            + "thread_key TEXT, "
            + "thread_type TEXT, "
            + "same_connection INTEGER, "
            + "ui_send_timestamp INTEGER, "
            + "send_start_timestamp INTEGER, "
            + "send_ack_timestamp INTEGER, "
            + "sent_timestamp INTEGER, "
            + "server_sent_timestamp INTEGER, "
            + "delivered_timestamp INTEGER, "
            + "outcome TEXT, "
            // The live connection that the send started on (see MqttnanoClient.currentLatency).
            + "connection_stamp INTEGER)",
        "CREATE UNIQUE INDEX IF NOT EXISTS send_latency_offline_threading_id ON send_latency (offline_threading_id)",
        // One row per story: its author (a contact's id), when it was posted, its media (the
        // local file first, else the remote URL; a path with its expiry in seconds) and whether
        // the user saw it. Expired stories stay for the archive.
        "CREATE TABLE IF NOT EXISTS stories ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "story_id INTEGER, "
            + "author_id INTEGER, "
            + "created_timestamp_ms INTEGER, "
            + "caption TEXT, "
            + "is_expired INTEGER, "
            + "media_id INTEGER, "
            + "media_type INTEGER, "
            + "media_url TEXT, "
            + "media_path TEXT, "
            + "media_url_expiration_s INTEGER, "
            + "width INTEGER, "
            + "height INTEGER, "
            + "local_media_url TEXT, "
            + "preview_url TEXT, "
            + "is_seen INTEGER)",
        "CREATE UNIQUE INDEX IF NOT EXISTS stories_story_id ON stories (story_id)",
        // Who saw which story, and when.
        "CREATE TABLE IF NOT EXISTS story_viewers ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "story_id INTEGER, "
            + "viewer_id INTEGER, "
            + "seen_timestamp_ms INTEGER)",
        "CREATE UNIQUE INDEX IF NOT EXISTS story_viewers_story_id_viewer_id ON story_viewers (story_id, viewer_id)",
        // The banners shown at the top of a thread (banner_type: the banner's bit, see TopBannerPresenter).
        "CREATE TABLE IF NOT EXISTS top_banners (_id INTEGER PRIMARY KEY AUTOINCREMENT, thread_id INTEGER, banner_type INTEGER)",
        // Sync state that a new initial sync wipes: the contact pages fetched so far, deltas not
        // applied yet, and photos being downloaded.
        "CREATE TABLE IF NOT EXISTS contact_query_state (_id INTEGER PRIMARY KEY AUTOINCREMENT, query_key TEXT, end_cursor TEXT)",
        "CREATE TABLE IF NOT EXISTS pending_deltas (_id INTEGER PRIMARY KEY AUTOINCREMENT, sequence_id INTEGER, payload BLOB)",
        "CREATE TABLE IF NOT EXISTS photo_download (_id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT, local_path TEXT)",
        // The story audience saved on the story settings screen (one row, _id 1).
        "CREATE TABLE IF NOT EXISTS story_settings (_id INTEGER PRIMARY KEY, audience INTEGER)",
        // Photos and videos that wait to be transformed and sent (MediaCursorQuery reads them).
        "CREATE TABLE IF NOT EXISTS media_transform_queue ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "tag TEXT, "
            + "folder_name TEXT, "
            + "item_width INTEGER, "
            + "source_name TEXT, "
            + "display_name TEXT, "
            + "file_bytes INTEGER, "
            + "retry_count INTEGER, "
            + "type TEXT, "
            + "output_path TEXT, "
            + "path TEXT, "
            + "upload_result TEXT, "
            + "codec TEXT, "
            + "priority INTEGER, "
            + "created_at INTEGER, "
            + "modified_at INTEGER, "
            + "mime_type TEXT, "
            + "media_type_id INTEGER, "
            + "is_enabled INTEGER, "
            + "duration_ms INTEGER, "
            + "bitrate INTEGER, "
            + "extra TEXT)",
    };

    private CoreDbSchema() {
    }

    /** The statements that create every table and index of the core database, in order. */
    public static List<String> statements() {
        List<String> statements = new ArrayList<>();
        Collections.addAll(statements, TABLES);
        addTable(statements, "thread_participant", ThreadParticipantColumns.COLUMNS, ThreadParticipantColumns.INDEXES);
        addTable(statements, "thread_prefs", ThreadPrefsColumns.COLUMNS, ThreadPrefsColumns.INDEXES);
        return statements;
    }

    public static void addTable(List<String> statements, String table, ColumnDef[] columns, IndexDef[] indexes) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table).append(" (");
        for (int i = 0; i < columns.length; i++) {
            sql.append(i == 0 ? "" : ", ").append(columns[i].toSql());
        }
        statements.add(sql.append(')').toString());
        for (IndexDef index : indexes) {
            statements.add(index.toSql(table));
        }
    }
}
