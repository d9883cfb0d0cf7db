/*
 * Checked error for media lookups, built from a message or a wrapped cause.
 */
package app.mlite;

public final class MediaException extends Exception {
    public MediaException(String message) {
        super(message);
    }

    public MediaException(Throwable th) {
        super(th);
    }
}
