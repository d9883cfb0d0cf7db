package app.mlite;

/** Drops what is queued to send for one outgoing message: its pending media uploads. */
public final class QueueCleaner {
    private QueueCleaner() {
    }

    /** Runs inside {@code txn}; {@code notify} also drops the id from the in-memory send queue. */
    public static void clearQueue(DatabaseTransaction txn, String offlineThreadingId, boolean notify) {
        txn.getDatabase().delete("media_send", "offline_threading_id = ?", new String[]{offlineThreadingId});
        if (notify) {
            UnsentMessageState.queuedThreadIds.remove(offlineThreadingId);
        }
    }
}
