package app.mlite;

/** Fails fast on a missing value, with a message that tells what was not set up. */
public final class NullChecks {
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new IllegalStateException(message);
        }
        return value;
    }
}
