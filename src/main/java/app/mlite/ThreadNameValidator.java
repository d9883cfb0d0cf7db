package app.mlite;

/** Makes a message text fit a one-line snippet: no line breaks, no surrounding blanks. */
public final class ThreadNameValidator {
    private ThreadNameValidator() {
    }

    /** "" for null; line breaks become spaces. */
    public static String normalize(String text) {
        return text == null ? "" : text.replaceAll("\\s*[\\r\\n]+\\s*", " ").trim();
    }
}
