/*
 * Describes the threads table to SqlUpdaterBase. The static block lists the forty column names,
 * sets thread_key as the unique key and packs both into TABLE_INFO. The constructor passes
 * TABLE_INFO to the superclass with ThreadEntity as the class token, and createAdapter wraps a
 * FieldWriter in DraftCursor.
 */
package app.mlite;

public final class ThreadRowQuery extends SqlUpdaterBase implements SqlTable {
    public static final Object TABLE_CLASS;
    public static final String[] COLUMN_NAMES;
    public static final Object[] TABLE_INFO;
    public static final String[] UNIQUE_KEY_COLUMNS;

    @Override public final ContentUpdater createAdapter(FieldWriter updater) {
        return new DraftCursor(updater);
    }

    public ThreadRowQuery() {
        super(TABLE_INFO, ThreadEntity.class);
    }

    static {
        TABLE_CLASS = ThreadEntity.class;
        // Bubble color and custom emoji come in client and server column pairs, which
        // ThreadCustomizationQuery merges with COALESCE.
        String[] strArr = new String[40];
        strArr[0] = "thread_key";
        strArr[1] = "server_thread_key";
        strArr[2] = "folder";
        strArr[3] = "thread_name";
        strArr[4] = "is_custom_thread_name";
        strArr[5] = "thread_picture_url";
        strArr[6] = "is_custom_thread_picture";
        strArr[7] = "should_round_thread_picture";
        strArr[8] = "snippet";
        strArr[9] = "snippet_sender_contact_id";
        strArr[10] = "snippet_timestamp_ms";
        strArr[11] = "snippet_offline_threading_id";
        strArr[12] = "snippet_has_emoji";
        strArr[13] = "updated_timestamp";
        strArr[14] = "has_unread";
        strArr[15] = "last_read_watermark_timestamp_ms";
        strArr[16] = "is_group_chat";
        strArr[17] = "is_placeholder";
        strArr[18] = "is_archived";
        strArr[19] = "mute_expire_time";
        strArr[20] = "draft_message";
        strArr[21] = "cannot_reply_reason";
        strArr[22] = "outgoing_bubble_color_client";
        strArr[23] = "outgoing_bubble_color";
        strArr[24] = "outgoing_bubble_color_mutation_id";
        strArr[25] = "is_mutate_theme_color_from_thread_setting_client";
        strArr[26] = "custom_emoji_client";
        strArr[27] = "custom_emoji_image_url_client";
        strArr[28] = "custom_emoji";
        strArr[29] = "custom_emoji_image_url";
        strArr[30] = "custom_emoji_mutation_id";
        strArr[31] = "is_mutate_custom_emoji_from_thread_setting_client";
        strArr[32] = "has_thread_customization";
        strArr[33] = "is_enable_thread_customization_mutation";
        strArr[34] = "wave_send_prompt_type";
        strArr[35] = "context_info_title";
        strArr[36] = "context_info_description";
        strArr[37] = "viewed_plugin_key";
        strArr[38] = "viewed_plugin_context";
        strArr[39] = "capabilities";
        COLUMN_NAMES = strArr;
        String[] strArr2 = new String[1];
        strArr2[0] = "thread_key";
        UNIQUE_KEY_COLUMNS = strArr2;
        // {0} is thread_key's position in COLUMN_NAMES, so moving thread_key from index 0 means
        // updating this array.
        TABLE_INFO = new Object[]{"threads.inserters.ThreadsFull", "threads", COLUMN_NAMES, Integer.valueOf(5), UNIQUE_KEY_COLUMNS, new int[]{0}, null, Integer.valueOf(0), null, Integer.valueOf(0)};
    }
}
