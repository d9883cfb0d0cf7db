/*
 * Builds thread-list snippets. It also refreshes a conversation's last-message fields, inside the
 * caller's transaction, from its newest message that is not unsent.
 */
package app.mlite;

import android.database.Cursor;

/** The snippet that the thread list shows for a message. */
public final class MessageSnippets {
    private MessageSnippets() {
    }

    public static String build(DatabaseProvider provider, String messageId, String text, String senderId) {
        return ThreadNameValidator.normalize(text);
    }

    /** The conversation's snippet, its sender and time become those of its newest message still shown (LastMessageUpdater). */
    public static void update(DatabaseTransaction transaction, String threadKey) {
        // IFNULL makes a null is_unsent count as not unsent. The LIMIT 1 with the descending order
        // picks the newest message.
        try (Cursor newest = transaction.getDatabase().rawQuery("SELECT text, sender_id, timestamp_ms, offline_threading_id"
                + " FROM messages WHERE thread_key = ? AND IFNULL(is_unsent, 0) = 0 ORDER BY timestamp_ms DESC LIMIT 1",
                new String[]{threadKey})) {
            // A conversation with no such message keeps its current last-message values.
            if (!newest.moveToFirst()) {
                return;
            }
            Statement snippet = (Statement) transaction.prepare(new LastMessageUpdater()).create();
            snippet.fields.bindString(0, newest.getString(0));
            snippet.fields.bindString(1, newest.getString(1));
            snippet.fields.bindLong(2, newest.getLong(2));
            snippet.fields.bindString(3, newest.getString(3));
            snippet.fields.bindNull(4);
            // The newest message's timestamp_ms is bound at both index 2 and index 5.
            snippet.fields.bindLong(5, newest.getLong(2));
            snippet.fields.bindBoolean(6, false);
            snippet.fields.bindString(7, threadKey);
            snippet.execute();
        }
    }
}
