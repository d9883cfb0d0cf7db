package app.mlite;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.ralteria.mlite.common.threadkey.ThreadKey;

import java.util.Map;

/**
 * Starts the conversation that the new-message composer sends its first message to: with one
 * person the one-to-one thread, with several a new group of them and the user (a local group until
 * the server names it). The thread row shows the message as its snippet, so the conversation list
 * shows it at once; the message itself is sent as any other (MessageSender).
 */
public final class ComposerThreadCreator {
    private ComposerThreadCreator() {
    }

    /** Creates or updates the thread, sends the text to it and returns its key. */
    public static ThreadKey createAndSend(Map<String, String> people, String text) {
        long now = Clock.INSTANCE.now();
        boolean group = people.size() > 1;
        ThreadKey threadKey = group
                ? ThreadKey.create("LOCAL_GROUP:", MessageSender.newOfflineThreadingId(now))
                : ThreadKey.create("ONE_TO_ONE:", people.keySet().iterator().next());
        DatabaseTransaction transaction = DatabaseProvider.beginTransaction(DatabaseProvider.instance);
        try {
            SQLiteDatabase db = transaction.getDatabase();
            ContentValues snippet = new ContentValues();
            snippet.put("snippet", text);
            snippet.put("snippet_sender_contact_id", UserSession.getUserId());
            snippet.put("snippet_timestamp_ms", now);
            snippet.put("updated_timestamp", now);
            ContentValues thread = new ContentValues(snippet);
            thread.put("thread_key", threadKey.key);
            thread.put("thread_name", String.join(", ", people.values()));
            thread.put("is_group_chat", group ? 1 : 0);
            if (db.insertWithOnConflict("threads", null, thread, SQLiteDatabase.CONFLICT_IGNORE) == -1) {
                db.update("threads", snippet, "thread_key = ?", new String[]{threadKey.key});
            }
            if (group) {
                addParticipant(db, threadKey, UserSession.getUserId(), true);
                for (String userId : people.keySet()) {
                    addParticipant(db, threadKey, userId, false);
                }
                transaction.tableChanged("thread_participant");
            }
            transaction.tableChanged("threads");
            transaction.setSuccessful();
        } finally {
            transaction.end();
        }
        MessageSender.send(threadKey, 0, text, null);
        return threadKey;
    }

    private static void addParticipant(SQLiteDatabase db, ThreadKey threadKey, String userId, boolean currentUser) {
        ContentValues participant = new ContentValues();
        participant.put("participant_thread_key", threadKey.key);
        participant.put("contact_id", userId);
        participant.put("is_current_user", currentUser ? 1 : 0);
        db.insertWithOnConflict("thread_participant", null, participant, SQLiteDatabase.CONFLICT_IGNORE);
    }
}
