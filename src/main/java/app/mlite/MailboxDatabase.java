package app.mlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/**
 * The user's core database (core.db) through the app's own connection, for work that runs in its
 * own transaction. beginTransaction returns the handle that commit and end take; end without
 * commit rolls the transaction back.
 */
public final class MailboxDatabase {
    /** The unread messages of unread conversations, newest first (the rows MessageRow2 holds). */
    public static final int QUERY_NOTIFIABLE_MESSAGES = 7;

    private static final String NOTIFIABLE_MESSAGES_SQL = "SELECT m.thread_key, m.message_id, m.timestamp_ms,"
            + " t.last_read_watermark_timestamp_ms, t.has_unread, t.mute_expire_time, m.media_preview_url"
            + " FROM messages m JOIN threads t ON t.thread_key = m.thread_key"
            + " WHERE t.has_unread = 1 AND m.timestamp_ms > IFNULL(t.last_read_watermark_timestamp_ms, 0)"
            + " ORDER BY m.timestamp_ms DESC LIMIT 20";

    private static SQLiteDatabase db() {
        return CoreDbProvider.instance.getWritableDatabase();
    }

    public Object beginTransaction() {
        SQLiteDatabase db = db();
        db.beginTransaction();
        return db;
    }

    public void commit(Object transaction) {
        ((SQLiteDatabase) transaction).setTransactionSuccessful();
    }

    public void end(Object transaction) {
        ((SQLiteDatabase) transaction).endTransaction();
    }

    /** Runs one of the queries above; the caller closes the cursor. */
    public Cursor query(int queryId) {
        if (queryId != QUERY_NOTIFIABLE_MESSAGES) {
            throw new IllegalArgumentException("No query " + queryId);
        }
        return db().rawQuery(NOTIFIABLE_MESSAGES_SQL, null);
    }

    /** Sets the conversation's updated time. */
    public void updateThreadTime(ThreadKey threadKey, long time) {
        ContentValues values = new ContentValues();
        values.put("updated_timestamp", time);
        db().update("threads", values, "thread_key = ?", new String[]{threadKey.key});
    }
}
