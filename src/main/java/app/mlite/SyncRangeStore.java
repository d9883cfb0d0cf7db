package app.mlite;

/**
 * The timestamp of the oldest inbox thread synced so far (older threads come by paging); 0 when
 * none is known. Kept in the "sync_range" store.
 */
public final class SyncRangeStore {
    private static final String KEY = "oldest_timestamp";

    private SyncRangeStore() {
    }

    public static long loadOldestTimestamp(DatabaseProvider provider) {
        return SharedPrefsProvider.getStore("sync_range").getLong(KEY, 0L);
    }

    public static void saveOldestTimestamp(DatabaseProvider provider, long timestamp) {
        SharedPrefsProvider.getStore("sync_range").edit().putLong(KEY, timestamp).commit();
    }
}
