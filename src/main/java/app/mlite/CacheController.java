/*
 * Finds the on-disk file cached for a URI. The URI is normalized and hashed into a cache key,
 * which is looked up first in the extended_cache store and then in the ok_http_cache store. The
 * first match with an existing clean file wins, and null means neither store has it.
 */
package app.mlite;

import android.net.Uri;

import java.io.File;

public final class CacheController {
    public static final CacheController INSTANCE = new CacheController();
    public final CacheAccessor extendedCache = new CacheAccessor("extended_cache");
    public final CacheAccessor okHttpCache = new CacheAccessor("ok_http_cache");

    public File getFile(Uri uri) {
        Uri normalize = UrlNormalizer.normalize(uri);
        String hash = UrlHasher.hash(normalize.toString());
        DiskCache cache = extendedCache.getOrInitialize();
        // getOrInitialize may open the cache here on first use and may return null;
        // getUnderlyingFile handles that case.
        File file = getUnderlyingFile(cache, hash);

        if (file == null) {
            DiskCache cache2 = this.okHttpCache.getOrInitialize();
            file = getUnderlyingFile(cache2, hash);
        }
        return file;
    }

    /**
     * Returns null in three cases: when the cache could not be opened (a warning is logged), when
     * the key has no entry, or when the entry's first clean file is not on disk (also logged).
     */
    public static File getUnderlyingFile(DiskCache diskCache, String key) {
        if (diskCache == null) {
            Logger.logWarningTagged("MLiteCacheAccessor", "getUnderlyingFile/cache is null");
        } else {
            CacheEntry entry = (CacheEntry) diskCache.entries.get(key);
            if (entry == null) {
                return null;
            }

            File file = entry.cleanFile(0);
            if (file.exists()) {
                return file;
            }
            Logger.logWarningTagged("MLiteCacheAccessor", "getUnderlyingFile/file is null or not exists");
        }
        return null;
    }
}
