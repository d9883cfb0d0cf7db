/*
 * Finds two app-private working directories, media_temp under the files dir and photos under the
 * cache dir, creating each through FileDeleter.getOrCreateDirectory. Either method returns null
 * when the base dir is null or creation fails.
 */
package app.mlite;

import androidx.annotation.Nullable;

import java.io.File;

public final class MediaDirectory {
  @Nullable
  public static File getInternalMediaDir() {
    File internalFileDir = AppContextProvider.get().getFilesDir();
    if (internalFileDir == null) {
      Logger.logErrorTagged("MediaDirectory", "get internal file dir is null");
      return null;
    }
    return FileDeleter.getOrCreateDirectory(internalFileDir, "media_temp");
  }

  @Nullable
  public static File getTemporaryPhotoCacheDir() {
    File internalCacheDir = AppContextProvider.get().getCacheDir();
    if (internalCacheDir == null) {
      Logger.logErrorTagged("MediaDirectory", "get-temporary-photo-cache/internal cache dir is null");
      return null;
    }
    return FileDeleter.getOrCreateDirectory(internalCacheDir, "photos");
  }
}
