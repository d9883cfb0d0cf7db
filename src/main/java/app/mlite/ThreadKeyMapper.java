package app.mlite;

import android.database.Cursor;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/**
 * Maps between the server's thread keys and the local ones: a group made on this device keeps its
 * local key, with the server's key in the threads row's server_thread_key.
 */
public final class ThreadKeyMapper {
    private ThreadKeyMapper() {
    }

    /** The local key of the thread that the server key names (the server key itself by default). */
    public static ThreadKey toThreadKey(ServerThreadKey serverKey) {
        String local = lookup("SELECT thread_key FROM threads WHERE server_thread_key = ?", serverKey.threadKey.key);
        return local != null ? new ThreadKey(local) : serverKey.threadKey;
    }

    /** The server key of a thread; null for a local group that the server does not know yet. */
    public static ServerThreadKey toServerKey(ThreadKey threadKey) {
        if (!threadKey.isLocalGroup()) {
            return new ServerThreadKey(threadKey);
        }
        String server = lookup("SELECT server_thread_key FROM threads WHERE thread_key = ?", threadKey.key);
        return server != null ? new ServerThreadKey(new ThreadKey(server)) : null;
    }

    private static String lookup(String sql, String key) {
        try (Cursor cursor = DatabaseProvider.INSTANCE.getDatabase().rawQuery(sql, new String[]{key})) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
