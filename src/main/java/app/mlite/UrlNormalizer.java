package app.mlite;

import android.net.Uri;

import java.util.Locale;

/** Puts a URL in the one form that cache keys are made from: scheme and host in lower case. */
public final class UrlNormalizer {
    private UrlNormalizer() {
    }

    public static Uri normalize(Uri uri) {
        Uri.Builder builder = uri.buildUpon();
        if (uri.getScheme() != null) {
            builder.scheme(uri.getScheme().toLowerCase(Locale.US));
        }
        if (uri.getEncodedAuthority() != null) {
            builder.encodedAuthority(uri.getEncodedAuthority().toLowerCase(Locale.US));
        }
        return builder.build();
    }
}
