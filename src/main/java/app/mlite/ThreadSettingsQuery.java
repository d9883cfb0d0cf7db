package app.mlite;

import android.database.Cursor;

import com.facebook.msys.mci.CQLResultSet;
import com.ralteria.mlite.common.threadkey.ThreadKey;

/**
 * The thread row that a conversation's settings show (ThreadSettingsCursorHandler, the rows and
 * menus read it as a MessageRow): the thread joined with the other person of a one-to-one thread.
 * Its columns are where those readers read them: the name (3), whether muted (5) and until when
 * (7), the colours (11, 12), the emoji set here (16, its image in 13) and the server's (14, 15),
 * whether the thread has no messages yet (17), whether it may be customized (18), the picture
 * (19), capabilities (26), the person's id, name, presence, last seen time and block (27 to 30,
 * 32) and the thread type (35: 0 for one-to-one). Columns that nothing here stores are NULL.
 */
public final class ThreadSettingsQuery implements DaoSource {
    public final ThreadKey threadKey;

    public ThreadSettingsQuery(ThreadKey threadKey) {
        this.threadKey = threadKey;
    }

    @Override
    public Object[] getWatchedTables() {
        return new Object[]{ThreadsTable.class, ContactTable.class, "thread_settings"};
    }

    @Override
    public Object[] getQueryArgs() {
        String sql = "SELECT T._id, T.thread_key, T.folder, COALESCE(T.thread_name, C.name), T.is_custom_thread_name,"
                + " T.mute_expire_time = -1 OR T.mute_expire_time > ?, T.updated_timestamp, T.mute_expire_time,"
                + " T.draft_message, T.has_unread, T.cannot_reply_reason, T.outgoing_bubble_color,"
                + " T.outgoing_bubble_color_client, T.custom_emoji_image_url_client, T.custom_emoji,"
                + " T.custom_emoji_image_url, T.custom_emoji_client,"
                + " NOT EXISTS (SELECT 1 FROM messages AS M WHERE M.thread_key = T.thread_key),"
                + " COALESCE(T.is_enable_thread_customization_mutation, 1),"
                + " COALESCE(T.thread_picture_url, C.profile_picture_url), NULL, NULL, T.is_custom_thread_picture,"
                + " T.should_round_thread_picture, NULL, T.disable_composer_input, T.capabilities, C.contact_user_id,"
                + " C.name, C.is_user_online, C.last_seen_timestamp, NULL, C.is_blocked, NULL, NULL,"
                + " CASE WHEN T.is_group_chat = 1 THEN 1 ELSE 0 END, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL"
                + " FROM threads AS T LEFT JOIN contact AS C ON C.contact_user_id = ? WHERE T.thread_key = ?";
        return new Object[]{null, null, null, null, null, sql, new String[]{String.valueOf(System.currentTimeMillis()),
                threadKey.isOneToOne() ? threadKey.getOneToOneId() : "", threadKey.toString()}};
    }

    @Override
    public RowView createRow(Cursor cursor) {
        return new MessageRow(CQLResultSet.fromCursor(cursor));
    }
}
