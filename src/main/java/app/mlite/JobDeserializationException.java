package app.mlite;

/**
 * Checked wrapper for a cause exception; insertJob uses it to carry the IOException raised while
 * writing job extras.
 */
public final class JobDeserializationException extends Exception {
    public JobDeserializationException(Exception exc) {
        super(exc);
    }
}
