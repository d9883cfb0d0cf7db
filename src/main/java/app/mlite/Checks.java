/*
 * Null checks that return their argument, so they can wrap an expression inline; a null argument
 * throws a NullPointerException.
 */
package app.mlite;

/** Null checks that fail with a NullPointerException. */
public final class Checks {
    private Checks() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) {
            // Because String.valueOf is used, a null message gives the text "null" instead of a
            // second failure.
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    public static <T> T checkNotNullWithMessage(T reference, Object message) {
        return checkNotNull(reference, message);
    }
}
