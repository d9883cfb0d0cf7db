/*
 * Decides whether a file lies beneath one of the app's cache directories. The directory list is
 * built once under a class lock: the temporary photo and internal media directories where present,
 * plus the extended_cache directory. A file counts as inside when any of its ancestors equals one
 * of those directories.
 */
package app.mlite;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CacheDirectoryChecker {

    /**
     * Filled lazily; the last slot is always the extended_cache directory, and earlier slots hold
     * whichever media directories exist.
     */
    public static File[] cacheDirectories;

    public static boolean isInCacheDirectory(Context context, File file) {
        List cacheDirs;
        synchronized (CacheDirectoryChecker.class) {
            // When the app cache dir is null the list stays unbuilt, so a later call tries again.
            if (cacheDirectories == null && context.getCacheDir() != null) {
                cacheDirs = new ArrayList();
                    File temporaryPhotoCacheDir = MediaDirectory.getTemporaryPhotoCacheDir();
                    if (temporaryPhotoCacheDir != null) {
                        cacheDirs.add(temporaryPhotoCacheDir);
                    }
                File internalMediaDir = MediaDirectory.getInternalMediaDir();

                    if (internalMediaDir != null) {
                        cacheDirs.add(internalMediaDir);
                    }

                // Sized one larger than the media list to leave the last slot for extended_cache.
                // That slot can be null if the cache directory is unavailable.
                File[] cacheDirArray = new File[cacheDirs.size() + 1];
                int index = 0;
                Iterator iterator = cacheDirs.iterator();
                while (iterator.hasNext()) {
                    cacheDirArray[index++] = (File) iterator.next();
                }

                cacheDirArray[cacheDirArray.length - 1] = FileSource.getCacheDirectory("extended_cache");
                cacheDirectories = cacheDirArray;
            }
        }

        // Only proper ancestors are compared, so a directory is not inside itself. For example,
        // extended_cache/abc matches on its first parent, and the loop ends when getParentFile
        // returns null at the root.
        if (cacheDirectories != null) {
            for (File cacheDir : cacheDirectories) {
                File parent = file;
                if (cacheDir != null) {
                    do {
                        parent = parent.getParentFile();
                        if (cacheDir.equals(parent)) {
                            return true;
                        }
                    } while (parent != null);
                }
            }
        }

        return false;
    }
}
