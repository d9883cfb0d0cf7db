package app.mlite;

/** Its class object is the lock that work on external storage holds. */
public final class ExternalStorageLock {
    private ExternalStorageLock() {
    }
}
