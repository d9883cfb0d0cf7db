package app.mlite;

/**
 * A lite job that could not be run: its class or its stored parameters are unusable.
 */
public final class LiteJobException extends Exception {
    public LiteJobException(String message) {
        super(message);
    }

    public LiteJobException(Throwable cause) {
        super(cause);
    }
}
