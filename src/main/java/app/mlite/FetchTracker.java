package app.mlite;

/**
 * Counts the fetches that the sync completed, by kind (1 initial sync, 3 message, 4 thread).
 */
public final class FetchTracker {
    private static final int[] counts = new int[5];

    private FetchTracker() {
    }

    public static synchronized void report(int kind) {
        counts[kind]++;
        Logger.debug("FetchTracker", "Fetch of kind %d completed (%d so far)", kind, counts[kind]);
    }
}
