package app.mlite;

/** Escapes a text for a SQL LIKE pattern with ESCAPE '\': %, _ and \ match themselves. */
public final class LikeEscaper {
    private LikeEscaper() {
    }

    public static String escape(String text) {
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '%' || c == '_' || c == '\\') {
                out.append('\\');
            }
            out.append(c);
        }
        return out.toString();
    }
}
