package app.mlite;

/** A file that must not leave the app (one of its own private files) was about to be sent. */
public final class UnsafeFileException extends FileSafetyException {
    public UnsafeFileException(String message) {
        super(message);
    }
}
