package app.mlite;

/**
 * Character tables for writing JSON strings.
 */
public final class JsonCharTables {
    /** Upper-case hex digits. */
    public static final char[] hexDigits = "0123456789ABCDEF".toCharArray();

    /**
     * For each ASCII character: 0 when written as is, -1 when written as \\u00XX, otherwise the
     * letter written after a backslash (e.g. 'n' for a newline, '"' for a quote).
     */
    public static final int[] outputEscapes;

    static {
        int[] table = new int[128];
        for (int i = 0; i < 32; i++) {
            table[i] = -1;
        }
        table['"'] = '"';
        table['\\'] = '\\';
        table['\b'] = 'b';
        table['\t'] = 't';
        table['\f'] = 'f';
        table['\n'] = 'n';
        table['\r'] = 'r';
        outputEscapes = table;
    }

    private JsonCharTables() {
    }
}
