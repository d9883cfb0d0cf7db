package app.mlite;

/** The cached value of the default browser kill switch and the version it was cached under. */
public final class DefaultBrowserCache {
    public static int cacheVersion;
    public static Boolean cachedValue;

    private DefaultBrowserCache() {
    }
}
