package app.mlite;

/** String helpers. */
public final class StringUtil {
    private StringUtil() {
    }

    /** Joins the string values of the parts, e.g. concat("w: ", 3) gives "w: 3". */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
