package app.mlite;

/**
 * Null-safe equality and hashing of single values.
 */
public final class NullCheckUtil {
    private NullCheckUtil() {
    }

    /** Returns value; a null value fails with a NullPointerException that names the field. */
    public static <T> T checkNotNull(T value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
        return value;
    }

    /** True when both are null or a.equals(b). */
    public static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /** Folds the hash of value (0 for null) into seed: 31 * seed + hash. */
    public static int hash(int seed, Object value) {
        return (31 * seed) + (value == null ? 0 : value.hashCode());
    }
}
