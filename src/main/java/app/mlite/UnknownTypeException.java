package app.mlite;

/**
 * Checked exception that carries only a message string.
 */
public final class UnknownTypeException extends Exception {
    public UnknownTypeException(String str) {
        super(str);
    }
}
