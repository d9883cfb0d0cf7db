package app.mlite;

import android.content.Context;

import java.io.File;

/**
 * The app's directories for temporary media files; null when one cannot be made.
 */
public final class TempDirProvider {
    private TempDirProvider() {
    }

    /** "media" under the app's files directory. */
    public static File getInternalMediaDir() {
        return directory(AppContextProvider.get().getFilesDir(), "media");
    }

    /** "photos" under the app's cache directory. */
    public static File getTemporaryPhotoCacheDir() {
        return directory(AppContextProvider.get().getCacheDir(), "photos");
    }

    private static File directory(File parent, String name) {
        if (parent == null) {
            return null;
        }
        File dir = new File(parent, name);
        return dir.isDirectory() || dir.mkdirs() ? dir : null;
    }
}
