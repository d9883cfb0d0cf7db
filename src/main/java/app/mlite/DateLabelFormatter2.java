package app.mlite;

import android.net.Uri;

/** Turns strings into uris, and values into uri-safe labels. A null string counts as empty. */
public final class DateLabelFormatter2 {
    private DateLabelFormatter2() {
    }

    public static Uri toUri(String value) {
        return Uri.parse(value == null ? "" : value);
    }

    public static Uri parse(String value) {
        return toUri(value);
    }

    public static Uri baseUri(String value) {
        return toUri(value);
    }

    /** The value encoded for use in a uri, e.g. "a b" gives "a%20b". */
    public static String format(String value) {
        return Uri.encode(value == null ? "" : value);
    }
}
