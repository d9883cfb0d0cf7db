package app.mlite;

/**
 * Lookup tables that turn one byte (0..255) into its two lowercase hex characters.
 */
public final class ChecksumCharTable {
    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    /** Hex character of the high four bits, indexed by the unsigned byte value. */
    public static final char[] HIGH_DIGITS = new char[256];
    /** Hex character of the low four bits, indexed by the unsigned byte value. */
    public static final char[] LOW_DIGITS = new char[256];

    static {
        for (int i = 0; i < 256; i++) {
            HIGH_DIGITS[i] = DIGITS[i >>> 4];
            LOW_DIGITS[i] = DIGITS[i & 15];
        }
    }

    private ChecksumCharTable() {
    }
}
