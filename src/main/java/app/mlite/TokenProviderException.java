package app.mlite;

/**
 * A push token provider could not give a token; the refresh may try again later.
 */
public class TokenProviderException extends Exception {
    public TokenProviderException(String message) {
        super(message);
    }

    public TokenProviderException(String message, Throwable cause) {
        super(message, cause);
    }
}
