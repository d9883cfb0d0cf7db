package app.mlite;

import okio.ByteString;

/** The cache key of a URL: the hex MD5 of its text, as the HTTP cache names its entries. */
public final class UrlHasher {
    private UrlHasher() {
    }

    public static String hash(String url) {
        return ByteString.encodeUtf8(url).md5().hex();
    }
}
