package app.mlite;

/** An app-state log whose contents do not follow its format. */
public final class LogParseException extends Exception {
    public LogParseException(String message) {
        super(message);
    }

    public LogParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
