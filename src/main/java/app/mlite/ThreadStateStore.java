package app.mlite;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/**
 * Where the sync left off: per thread, the key of its last saved state (a placeholder while local
 * messages wait for the server), and the newest message time seen. Kept in the "thread_state"
 * store.
 */
public final class ThreadStateStore {
    private ThreadStateStore() {
    }

    public static void saveSnapshot(DatabaseProvider provider, ThreadKey threadKey, String snapshotKey) {
        SharedPrefsProvider.getStore("thread_state").edit().putString(threadKey.key, snapshotKey).commit();
    }

    public static void saveTimestamp(DatabaseProvider provider, long timestamp) {
        SharedPrefsProvider.getStore("thread_state").edit().putLong("latest_timestamp", timestamp).commit();
    }
}
