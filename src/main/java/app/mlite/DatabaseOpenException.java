package app.mlite;

/**
 * The msys database could not be opened.
 */
public final class DatabaseOpenException extends RuntimeException {
    public DatabaseOpenException(String message) {
        super(message);
    }
}
