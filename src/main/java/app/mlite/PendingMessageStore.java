package app.mlite;

import android.database.Cursor;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/** Finds the messages of a thread that were sent from here and wait for the server's echo. */
public final class PendingMessageStore {
    private PendingMessageStore() {
    }

    /** The thread's newest waiting message; null when none waits. */
    public static PendingMessage find(DatabaseProvider provider, ThreadKey threadKey) {
        try (Cursor cursor = provider.getDatabase().rawQuery("SELECT offline_threading_id, timestamp_ms FROM messages"
                + " WHERE thread_key = ? AND message_id IS NULL ORDER BY timestamp_ms DESC LIMIT 1",
                new String[]{threadKey.key})) {
            return cursor.moveToFirst() ? new PendingMessage(cursor.getString(0), cursor.getLong(1)) : null;
        }
    }
}
