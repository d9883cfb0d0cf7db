package app.mlite;

/**
 * Raised when a server payload cannot be turned into stored rows.
 */
public class OmnistoreProcessingException extends RuntimeException {
    public OmnistoreProcessingException(String message) {
        super(message);
    }

    public OmnistoreProcessingException(Throwable cause) {
        super(cause);
    }
}
