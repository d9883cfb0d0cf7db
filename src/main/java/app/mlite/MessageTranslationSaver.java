package app.mlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Saves the bundle's message in the messages table, under its offline id: a message saved before
 * (the local echo of one sent from here, or an earlier fetch) is updated and keeps its time, a new
 * one is stored with the time it arrived. The bundle then counts the local messages still waiting.
 */
public final class MessageTranslationSaver {
    private MessageTranslationSaver() {
    }

    public static void save(DatabaseProvider provider, DeltaTransactionContext context, MessageBundle bundle) {
        ThreadTranslation translation = bundle.translation;
        SQLiteDatabase db = context.session.getDatabase();
        String offlineId = translation.clientMessageId != null ? translation.clientMessageId : translation.messageId;
        String[] key = {offlineId, String.valueOf(translation.messageId)};
        long timestamp = System.currentTimeMillis();
        try (Cursor cursor = db.rawQuery(
                "SELECT timestamp_ms FROM messages WHERE offline_threading_id = ? OR message_id = ?", key)) {
            if (cursor.moveToFirst()) {
                timestamp = cursor.getLong(0);
            }
        }
        translation.timestamp = timestamp;
        ContentValues values = new ContentValues();
        values.put("message_id", translation.messageId);
        values.put("thread_key", translation.threadKey.key);
        values.put("offline_threading_id", offlineId);
        values.put("timestamp_ms", timestamp);
        values.put("text", translation.adminMessage != null ? translation.adminMessage.text : translation.text);
        values.put("sender_id", translation.senderId);
        values.put("displayed_content_types", String.valueOf(translation.sizes.multiValue));
        if (db.update("messages", values, "offline_threading_id = ? OR message_id = ?", key) == 0) {
            db.insert("messages", null, values);
        }
        context.session.tableChanged("messages");
        if (bundle.pendingThread != null) {
            bundle.pendingThread.remove(offlineId);
            bundle.pendingCount = bundle.pendingThread.size();
        }
        bundle.latestTimestamp = Math.max(bundle.latestTimestamp, timestamp);
    }
}
