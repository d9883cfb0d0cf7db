package app.mlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stores the user's reactions to messages: one reaction per person and message in the reactions
 * table, and the message's summary ("emoji,count,...", most given first) in its reactions_list.
 */
public final class MessageReactions {
    private MessageReactions() {
    }

    /**
     * Sets the actor's reaction to the message in the background; picking the reaction that the
     * actor already gave takes it back.
     */
    public static void react(String messageId, String actorId, String emoji) {
        BackgroundExecutors.executor.execute(() -> {
            DatabaseTransaction txn = TransactionBuilder.begin(new TransactionBuilder(CoreDbProvider.instance));
            try {
                SQLiteDatabase db = txn.getDatabase();
                String[] key = {messageId, actorId};
                String given = null;
                try (Cursor cursor = db.rawQuery(
                        "SELECT reaction FROM reactions WHERE message_id = ? AND actor_id = ?", key)) {
                    if (cursor.moveToFirst()) {
                        given = cursor.getString(0);
                    }
                }
                if (emoji.equals(given)) {
                    db.execSQL("DELETE FROM reactions WHERE message_id = ? AND actor_id = ?", key);
                } else {
                    db.execSQL("INSERT OR REPLACE INTO reactions (message_id, actor_id, reaction, timestamp_ms)"
                            + " VALUES (?, ?, ?, ?)", new Object[]{messageId, actorId, emoji, System.currentTimeMillis()});
                }
                txn.tableChanged("reactions");
                Statement summary = (Statement) txn.prepare(new ReactionsUpdater()).create();
                String reactions = summarize(db, messageId);
                summary.fields.bindString(0, reactions);
                summary.fields.bindString(1, messageId);
                summary.execute();
                // A message sent from here goes by its offline threading id until the server gives it an id.
                db.execSQL("UPDATE messages SET reactions_list = ? WHERE message_id IS NULL AND offline_threading_id = ?",
                        new Object[]{reactions, messageId});
                txn.tableChanged("messages");
                txn.markSuccessful();
            } finally {
                txn.end();
            }
        });
    }

    /** The message's reactions as "emoji,count" pairs, most given first, or null with none. */
    static String summarize(SQLiteDatabase db, String messageId) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        try (Cursor cursor = db.rawQuery("SELECT reaction, COUNT(*) FROM reactions WHERE message_id = ?"
                + " GROUP BY reaction ORDER BY COUNT(*) DESC, MIN(timestamp_ms)", new String[]{messageId})) {
            while (cursor.moveToNext()) {
                counts.put(cursor.getString(0), cursor.getInt(1));
            }
        }
        StringBuilder summary = new StringBuilder();
        for (Map.Entry<String, Integer> count : counts.entrySet()) {
            summary.append(summary.length() == 0 ? "" : ",").append(count.getKey()).append(',').append(count.getValue());
        }
        return summary.length() == 0 ? null : summary.toString();
    }
}
