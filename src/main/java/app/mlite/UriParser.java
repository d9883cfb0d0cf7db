package app.mlite;

import android.net.Uri;

/** Parses strings into uris; a null string counts as empty. */
public final class UriParser {
    private UriParser() {
    }

    public static Uri toUri(String value) {
        return Uri.parse(value == null ? "" : value);
    }
}
