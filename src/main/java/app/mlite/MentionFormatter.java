package app.mlite;

/**
 * Formats a name for a one-line summary: line breaks and runs of spaces become one space, and the
 * ends are trimmed.
 */
public final class MentionFormatter {
    private static final MentionFormatter INSTANCE = new MentionFormatter(0);

    public final int options;

    public MentionFormatter(int options) {
        this.options = options;
    }

    public static MentionFormatter getInstance() {
        return INSTANCE;
    }

    public static CharSequence format(MentionFormatter formatter, String text, int options) {
        return text.replaceAll("\\s+", " ").trim();
    }
}
