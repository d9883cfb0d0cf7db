package app.mlite;

import java.util.Locale;

/** Tells text media types, which the HTTP cache keeps apart from pictures and other files. */
public final class MimeTypeUtil {
    private MimeTypeUtil() {
    }

    /** True for text/*, JSON, XML and JavaScript, with or without parameters. */
    public static boolean isTextType(String mimeType) {
        String type = mimeType.toLowerCase(Locale.US);
        int semicolon = type.indexOf(';');
        if (semicolon != -1) {
            type = type.substring(0, semicolon).trim();
        }
        return type.startsWith("text/") || type.equals("application/json") || type.endsWith("+json")
                || type.equals("application/xml") || type.endsWith("+xml")
                || type.equals("application/javascript");
    }
}
