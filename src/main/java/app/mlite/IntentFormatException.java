package app.mlite;

/** A deep link whose URI or extras do not have the form that its route reads. */
public final class IntentFormatException extends Exception {
    public IntentFormatException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
