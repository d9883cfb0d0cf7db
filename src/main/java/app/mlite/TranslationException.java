package app.mlite;

/** A fetched payload that lacks what its translation needs. */
public final class TranslationException extends RuntimeException {
    public TranslationException(String message) {
        super(message);
    }
}
