package app.mlite;

/** A deep link intent without the data that its route needs. */
public final class IntentDataException extends Exception {
    public IntentDataException(String message) {
        super(message);
    }
}
