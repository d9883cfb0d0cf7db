/*
 * Builds a new list on each call: the app's internal cache and code-cache directories, plus the
 * external cache directory when the platform reports one.
 */
package app.mlite;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The app's own directories from which files may be sent: its cache directories. */
public final class SafeRootsProvider {
    private SafeRootsProvider() {
    }

    public static List<File> getCacheDirectories() {
        Context context = AppContextHolder.getContext();
        List<File> directories = new ArrayList<>();
        directories.add(context.getCacheDir());
        directories.add(context.getCodeCacheDir());
        // getExternalCacheDir returns null when shared storage is unavailable, so the list then
        // holds two directories instead of three.
        File externalCache = context.getExternalCacheDir();
        if (externalCache != null) {
            directories.add(externalCache);
        }
        return directories;
    }
}
