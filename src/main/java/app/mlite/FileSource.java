/*
 * Finds cache subdirectories inside the app's internal cache dir and logs an error when that dir
 * is unavailable.
 */
package app.mlite;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class FileSource {
    /**
     * Delegates to FileDeleter.getOrCreateDirectory under the app cache dir, or returns null when
     * the cache dir itself is null.
     */
    public static File getCacheDirectory(String str) {
        File cacheDir = AppContextProvider.getContext().getCacheDir();
        if (cacheDir != null) {
            return FileDeleter.getOrCreateDirectory(cacheDir, str);
        }
        Logger.logErrorTagged("CacheDirectory", "Internal cache dir is null. No caching possible.");
        return null;
    }

    /**
     * The order is ok_http_cache, then extended_cache. Unavailable directories are left out, so
     * the list can be empty.
     */
    public static List getCacheDirectories() {
        ArrayList arrayList = new ArrayList();
        File okHttpCacheDirectory = getCacheDirectory("ok_http_cache");
        if (okHttpCacheDirectory != null) {
            arrayList.add(okHttpCacheDirectory);
        }
        File extendedCacheDirectory = getCacheDirectory("extended_cache");
        if (extendedCacheDirectory != null) {
            arrayList.add(extendedCacheDirectory);
        }
        return arrayList;
    }
}
