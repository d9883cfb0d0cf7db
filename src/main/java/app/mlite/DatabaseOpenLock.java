package app.mlite;

/**
 * Held while a user's msys database is being opened or closed; a failed open waits for it before
 * the process is killed.
 */
public final class DatabaseOpenLock {
    private DatabaseOpenLock() {
    }
}
