package app.mlite;

/** Clears the presence held in memory that waits for contact rows (see PresenceFetchQueue). */
public final class PresenceCache {
    private PresenceCache() {
    }

    /** With withPending, drops the presence that waits for contact rows; otherwise does nothing. */
    public static void clear(boolean withPending) {
        if (withPending) {
            synchronized (PresenceFetchQueue.class) {
                PresenceFetchQueue.pending.clear();
            }
        }
    }
}
