/*
 * Static guards like Preconditions, but each message passes straight to String.valueOf, so a null
 * message becomes the text "null". Both checkNotNull forms return their argument for inline use.
 */
package app.mlite;

/** Argument, state and null checks that fail with the given message. */
public final class Preconditions2 {

    private Preconditions2() {
    }

    public static void checkArgument(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    public static void checkState(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }

    /**
     * This form takes no message, so the NullPointerException it throws has none.
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
