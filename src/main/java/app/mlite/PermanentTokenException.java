package app.mlite;

/**
 * A push token provider failed in a way that retrying soon will not fix.
 */
public final class PermanentTokenException extends TokenProviderException {
    public PermanentTokenException(String message) {
        super(message);
    }

    public PermanentTokenException(String message, Throwable cause) {
        super(message, cause);
    }
}
