package app.mlite;

/** A server payload that is not a flatbuffer at all (too short to hold its root). */
public final class ParseException extends Exception {
    public ParseException(String message) {
        super(message);
    }
}
