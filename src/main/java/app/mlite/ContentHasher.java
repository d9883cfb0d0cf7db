package app.mlite;

/** Tells whether a text holds emoji (symbols that the snippet draws as pictures). */
public final class ContentHasher {
    private ContentHasher() {
    }

    public static boolean hasSpecialContent(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            if (codePoint >= 0x1F000 || Character.getType(codePoint) == Character.OTHER_SYMBOL) {
                return true;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }
}
