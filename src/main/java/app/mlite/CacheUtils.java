package app.mlite;

import java.io.File;

/** Clears the app's cache directory. */
public final class CacheUtils {
    private CacheUtils() {
    }

    /** Deletes everything under the cache directory; true when all of it went. */
    public static boolean clearCacheDir() {
        File cacheDir = AppContextProvider.get().getCacheDir();
        boolean ok = true;
        File[] children = cacheDir.listFiles();
        if (children != null) {
            for (File child : children) {
                ok &= deleteRecursively(child);
            }
        }
        return ok;
    }

    private static boolean deleteRecursively(File file) {
        boolean ok = true;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                ok &= deleteRecursively(child);
            }
        }
        return file.delete() && ok;
    }
}
