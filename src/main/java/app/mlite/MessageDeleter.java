package app.mlite;

import android.database.sqlite.SQLiteDatabase;

import java.util.Arrays;

/**
 * Deletes a message after the user confirmed: for the user only (the message and its reactions
 * leave this device), or for everyone (the message is marked unsent, which the list hides).
 */
public final class MessageDeleter {
    private MessageDeleter() {
    }

    public static void deleteForMe(String messageId) {
        BackgroundExecutors.executor.execute(() -> {
            SQLiteDatabase db = CoreDbProvider.instance.getWritableDatabase();
            db.beginTransaction();
            try {
                db.delete("reactions", "message_id = ?", new String[]{messageId});
                // A message sent from here goes by its offline threading id until the server gives it an id.
                db.delete("messages", "message_id = ? OR (message_id IS NULL AND offline_threading_id = ?)",
                        new String[]{messageId, messageId});
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            TableChangeNotifier.INSTANCE.notifyTablesChanged(Arrays.asList("messages", "reactions"));
        });
    }

    public static void deleteForEveryone(String messageId) {
        BackgroundExecutors.executor.execute(() -> {
            CoreDbProvider.instance.getWritableDatabase().execSQL(
                    "UPDATE messages SET is_unsent = 1 WHERE message_id = ? OR (message_id IS NULL AND offline_threading_id = ?)",
                    new Object[]{messageId, messageId});
            TableChangeNotifier.INSTANCE.notifyTablesChanged(Arrays.asList("messages"));
        });
    }
}
