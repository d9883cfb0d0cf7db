package app.mlite;

/** Object checks that fail with a NullPointerException carrying a message. */
public final class ObjectsHelper {
    private ObjectsHelper() {
    }

    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
