package app.mlite;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.ralteria.mlite.common.threadkey.ThreadKey;

import java.util.UUID;

import org.json.JSONObject;

/** Writes what the thread list shows of a thread. */
public final class ThreadUpdater {
    private ThreadUpdater() {
    }

    /**
     * The snippet of a message: "You: text" for the user's own, "Name: text" for another member's
     * in a group; admin (non-user) messages and one-to-one messages stay as they are.
     */
    public static String formatSnippet(String text, String actorId, String actorName, boolean nonUserMessage,
            boolean isGroup) {
        if (nonUserMessage) {
            return text;
        }
        if (CurrentUserSession.isCurrentUser(actorId)) {
            return AppContext.get().getString(R.string.snippet_by_you, text);
        }
        if (isGroup && !TextUtils.isEmpty(actorName)) {
            return AppContext.get().getString(R.string.snippet_by_sender, actorName, text);
        }
        return text;
    }

    /** Removes a thread with its participants and messages. */
    public static void removeThread(DatabaseProvider provider, ThreadKey threadKey) {
        SQLiteDatabase db = provider.getWritableDatabase();
        String[] key = {threadKey.key};
        db.delete("thread_participant", "participant_thread_key = ?", key);
        db.delete("messages", "thread_key = ?", key);
        db.delete("threads", "thread_key = ?", key);
        TableChangeNotifier.INSTANCE.notifyTablesChanged(java.util.Arrays.asList("threads", "messages", "thread_participant"));
    }

    /**
     * Queues a fetch of the thread by its server key ("thread_by_id"), whose answer the session of
     * the response writes (see ResnapshotFetcher); a fetch already queued for it is kept.
     */
    public static void refreshThread(DatabaseProvider provider, DatabaseSession session, ThreadKey threadKey,
            ServerThreadKey serverKey, long retryDelayMs, boolean force) {
        String uniqueKey = "thread_by_id:" + serverKey.threadKey.key;
        SQLiteDatabase queries = DatabaseHolder.database.getWritableDatabase();
        if (!force && android.database.DatabaseUtils.queryNumEntries(queries, "graphql_queries", "unique_key = ?",
                new String[]{uniqueKey}) > 0) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("uuid", UUID.randomUUID().toString());
        values.put("unique_key", uniqueKey);
        values.put("query_name", "thread_by_id");
        values.put("query_id", "thread_by_id");
        values.put("flat_buffer_id", "204");
        values.put("query_params", "{\"thread_id\":" + JSONObject.quote(serverKey.threadKey.threadId) + "}");
        values.put("time_created_ms", System.currentTimeMillis());
        queries.insert("graphql_queries", null, values);
    }
}
