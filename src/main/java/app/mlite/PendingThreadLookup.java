package app.mlite;

import android.database.Cursor;

import com.ralteria.mlite.common.threadkey.ThreadKey;

import java.util.HashSet;
import java.util.Set;

/** The offline ids of a thread's messages sent from here that the server has not echoed yet. */
public final class PendingThreadLookup {
    private PendingThreadLookup() {
    }

    public static Set<String> lookup(DatabaseProvider provider, ThreadKey threadKey) {
        Set<String> pending = new HashSet<>();
        try (Cursor cursor = provider.getDatabase().rawQuery(
                "SELECT offline_threading_id FROM messages WHERE thread_key = ? AND message_id IS NULL",
                new String[]{threadKey.key})) {
            while (cursor.moveToNext()) {
                pending.add(cursor.getString(0));
            }
        }
        return pending;
    }
}
