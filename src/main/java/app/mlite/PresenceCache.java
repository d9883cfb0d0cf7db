package app.mlite;

/** The presence held in memory: what waits for contact rows (see PresenceFetchQueue). */
public final class PresenceCache {
    private PresenceCache() {
    }

    /** Drops the held presence; withPending also drops what waits for contact rows. */
    public static void clear(boolean withPending) {
        if (withPending) {
            synchronized (PresenceFetchQueue.class) {
                PresenceFetchQueue.pending.clear();
            }
        }
    }
}
