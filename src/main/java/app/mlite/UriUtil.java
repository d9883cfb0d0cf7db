package app.mlite;

import android.net.Uri;

/** Uri helpers. */
public final class UriUtil {
    private UriUtil() {
    }

    /** Whether the uri has the scheme, ignoring case; false for a null uri. */
    public static boolean hasScheme(Uri uri, String scheme) {
        return uri != null && scheme.equalsIgnoreCase(uri.getScheme());
    }

    public static boolean matchesScheme(Uri uri, String scheme) {
        return hasScheme(uri, scheme);
    }
}
