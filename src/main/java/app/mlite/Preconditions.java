/*
 * Static guards that throw IllegalArgumentException, IllegalStateException or NullPointerException
 * when a check fails. checkNotNull returns its argument, so it can wrap an expression inline.
 */
package app.mlite;

/** Argument and state checks that fail with the given message. */
public final class Preconditions {

    private Preconditions() {
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean condition, Object message) {
        if (!condition) {
            // A null message leaves the exception's message null; any other object becomes text
            // through String.valueOf.
            throw new IllegalArgumentException(message == null ? null : String.valueOf(message));
        }
    }

    public static void checkState(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalStateException(message == null ? null : String.valueOf(message));
        }
    }

    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) {
            // Unlike the checks above, a null message here becomes the text "null".
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
