package app.mlite;

/** Joins values into one string without a format pattern. */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    public static String join(Object... parts) {
        return concat(parts);
    }
}
