package app.mlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Deletes a message after the user confirmed: for the user only (the message and its reactions
 * leave this device), or for everyone (the message is marked unsent, which the list hides); the
 * conversation's snippet then follows its newest message.
 */
public final class MessageDeleter {
    private MessageDeleter() {
    }

    public static void deleteForMe(String messageId) {
        BackgroundExecutors.executor.execute(() -> delete(messageId, true));
    }

    public static void deleteForEveryone(String messageId) {
        BackgroundExecutors.executor.execute(() -> delete(messageId, false));
    }

    /** Deletes or unsends the message; its conversation's snippet follows the newest message left. */
    private static void delete(String messageId, boolean forMe) {
        DatabaseTransaction transaction = DatabaseProvider.beginTransaction(DatabaseProvider.instance);
        try {
            SQLiteDatabase db = transaction.getDatabase();
            String threadKey;
            // A message sent from here goes by its offline threading id until the server gives it an id.
            String byId = "message_id = ? OR (message_id IS NULL AND offline_threading_id = ?)";
            String[] ids = {messageId, messageId};
            try (Cursor message = db.rawQuery("SELECT thread_key FROM messages WHERE " + byId, ids)) {
                threadKey = message.moveToFirst() ? message.getString(0) : null;
            }
            if (forMe) {
                db.delete("reactions", "message_id = ?", new String[]{messageId});
                db.delete("messages", byId, ids);
                transaction.tableChanged("reactions");
            } else {
                db.execSQL("UPDATE messages SET is_unsent = 1 WHERE " + byId, ids);
            }
            transaction.tableChanged("messages");
            if (threadKey != null) {
                MessageSnippets.update(transaction, threadKey);
            }
            transaction.setSuccessful();
        } finally {
            transaction.end();
        }
    }
}
