package app.mlite;

/** A server payload whose root table lies outside the payload. */
public final class ValidationException extends Exception {
    public ValidationException(String message) {
        super(message);
    }
}
