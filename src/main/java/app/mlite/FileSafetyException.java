package app.mlite;

/** A file that must not leave the app was about to be read for sending. */
public class FileSafetyException extends Exception {
    public FileSafetyException(String message) {
        super(message);
    }
}
