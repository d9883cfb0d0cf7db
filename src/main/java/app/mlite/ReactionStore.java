/*
 * Rewrites one message's reactions: deletes its rows, inserts each {actor, reaction} pair stamped
 * with the current time, signals the table change, then stores a summary read from the database
 * after the inserts through the ReactionsUpdater statement.
 */
package app.mlite;

import android.database.sqlite.SQLiteDatabase;

/** Replaces a message's reactions with the fetched ones, and its summary with theirs. */
public final class ReactionStore {
    private ReactionStore() {
    }

    public static void save(DatabaseSession session, ReactionParser.Reactions reactions) {
        SQLiteDatabase db = session.getDatabase();
        // Deleting first drops reactions withdrawn since the last fetch; an empty entry list
        // clears them all.
        db.delete("reactions", "message_id = ?", new String[]{reactions.messageId});
        for (String[] entry : reactions.entries) {
            db.execSQL("INSERT OR REPLACE INTO reactions (message_id, actor_id, reaction, timestamp_ms) VALUES (?, ?, ?, ?)",
                    new Object[]{reactions.messageId, entry[0], entry[1], System.currentTimeMillis()});
        }
        session.tableChanged("reactions");
        Statement summary = (Statement) session.prepare(new ReactionsUpdater()).create();
        summary.fields.bindString(0, MessageReactions.summarize(db, reactions.messageId));
        summary.fields.bindString(1, reactions.messageId);
        summary.execute();
    }
}
