package app.mlite;

/**
 * The account picked in the accounts list could not be read back.
 */
public final class AccountLoadException extends Exception {
    public AccountLoadException(String message, Throwable cause) {
        super(message, cause);
    }
}
