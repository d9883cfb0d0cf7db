package app.mlite;

/**
 * Shared string arrays.
 */
public final class StringArrayConstants {
    /** One empty string (e.g. the parts of an empty process name). */
    public static final String[] DEFAULT = {""};

    private StringArrayConstants() {
    }
}
