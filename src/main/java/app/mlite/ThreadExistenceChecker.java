package app.mlite;

/**
 * Whether older inbox threads may exist beyond the synced ones: the synced range ends at the
 * oldest synced thread (see SyncRangeStore).
 */
public final class ThreadExistenceChecker {
    private ThreadExistenceChecker() {
    }

    /** Sets where the synced range ends (0: nothing synced yet). */
    public static void reset(DatabaseSession session, long oldestTimestamp) {
        SyncRangeStore.saveOldestTimestamp(DatabaseProvider.instance, oldestTimestamp);
    }
}
