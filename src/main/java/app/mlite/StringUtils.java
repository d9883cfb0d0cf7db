/*
 * Builds strings by joining arguments in order. The varargs forms (concat, concatAll, format) all
 * delegate to join, which appends each part through a StringBuilder. The fixed-arity forms use the
 * + operator, so any null part prints as "null".
 */
package app.mlite;

/**
 * String building helpers: each method joins its arguments, in order, into one string (the names
 * tell the callers' intent: a key with a suffix, a file name with an index, a message with a value).
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static String concat(Object... parts) {
        return join(parts);
    }

    public static String concatThree(Object a, Object b, Object c) {
        // The expression starts with String.valueOf(a) because + on Object operands compiles only
        // when one side is a String. With it, (1, 2, 3) gives "123" rather than a sum.
        return String.valueOf(a) + b + c;
    }

    public static String concatFour(Object a, Object b, Object c, Object d) {
        return String.valueOf(a) + b + c + d;
    }

    public static String concatAll(Object... parts) {
        return join(parts);
    }

    /**
     * StringBuilder.append(Object) writes a null part as "null", and no arguments give "". A null
     * array itself, as in join((Object[]) null), throws NullPointerException.
     */
    public static String join(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    public static String format(Object... parts) {
        return join(parts);
    }

    public static String concatInt(String prefix, int value) {
        // A negative value keeps its sign, so concatInt("x", -2) gives "x-2".
        return prefix + value;
    }

    public static String concatLong(String prefix, long value) {
        return prefix + value;
    }

    public static String append(String prefix, Object value) {
        return prefix + value;
    }

    public static String appendInt(String prefix, int value) {
        return prefix + value;
    }

    public static String appendString(String prefix, String value) {
        return prefix + value;
    }

    public static String appendSuffix(String base, String suffix) {
        return base + suffix;
    }

    public static String addSuffix(String base, String suffix) {
        return base + suffix;
    }

    public static String suffixKey(String base, String suffix) {
        return base + suffix;
    }

    public static String prefixed(String prefix, String value) {
        return prefix + value;
    }

    public static String indexedKey(String prefix, int index) {
        return prefix + index;
    }

    public static String padLeft(String prefix, int value) {
        return prefix + value;
    }

    public static String fileName(String prefix, int index, String extension) {
        // Example: fileName("frame_", 3, ".jpg") gives "frame_3.jpg".
        return prefix + index + extension;
    }
}
