package app.mlite;

/** The exception a soft error is reported as: the category is its message. */
public final class SoftErrorException extends Exception {
    public SoftErrorException(String category, Throwable cause) {
        super(category, cause);
    }
}
