package app.mlite;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Resolves temp directories and caches them in static fields after the first non-null lookup.
 */
public final class TempFiles {

    public static File internalTempDir;
    public static File externalTempDir;

    /**
     * Strategy 0 uses the internal media dir, and 1 and 3 use the photo cache dir. Any other
     * value, including 2, throws. A null directory throws IOException and is not cached, so the
     * next call retries.
     */
    public static File getTempDir(int fileStrategy) throws IOException {
        File tempDir;

        switch (fileStrategy) {
            case 0:
                if (externalTempDir != null) {
                    return externalTempDir;
                }
                tempDir = TempDirProvider.getInternalMediaDir();
                externalTempDir = tempDir;
                break;
            case 1:
                if (internalTempDir != null) {
                    return internalTempDir;
                }
                tempDir = TempDirProvider.getTemporaryPhotoCacheDir();
                internalTempDir = tempDir;
                break;
            case 3:
                tempDir = getTempDir(1);
                break;
            default:
                throw new IllegalArgumentException("Temp file strategy not supported: " + fileStrategy);
        }
        if (tempDir == null) {
            throw new IOException("Not able to create folder for temp strategy: " + fileStrategy);
        }
        return tempDir;
    }

    /** A new empty file in the photo cache dir (strategy 1). */
    public static File create(String prefix, String suffix) throws IOException {
        return File.createTempFile(prefix, suffix, getTempDir(1));
    }

    /**
     * Files land in "delete_after_use" under the strategy 3 dir, the only place
     * deleteTempFile(file, false) will remove from.
     */
    public static File createShortLivedTempFile(String prefix, String suffix) throws IOException {
        File shortLivedDir = getTempDir(3);
        File tempDir = FileDeleter.getOrCreateDirectory(shortLivedDir, "delete_after_use");
        if (tempDir != null) {
            return File.createTempFile(prefix, suffix, tempDir);
        } else {
            throw new IOException("Unable to get short living temp file folder under: " + shortLivedDir);
        }
    }

    /** Same as {@link #deleteTempFile(File, boolean)}. */
    public static void delete(File file, boolean allTempDirsAreOkay) {
        deleteTempFile(file, allTempDirsAreOkay);
    }

    /**
     * Falls back to the uncanonical path so callers always get a string.
     */
    public static String getTempFilePath(File file) {
        try {
            return file.getCanonicalPath();
        } catch (IOException e) {
            Logger.logErrorWithCauseFormattedSecondary("MediaTempFileUtil", e, "Unable to getCanonicalPath for file: %s", file);
            return file.getPath();
        }
    }

    /**
     * Get temp dirs needed for cleaning up purpose.
     */
    public static List<File> getTempDirs() {
        // Also fills the caches as a side effect. Directories that resolve to null are left out,
        // so the list may be empty.
        List<File> tempDirs = new ArrayList<>();

        if (externalTempDir != null) {
            tempDirs.add(externalTempDir);
        } else {
            externalTempDir = TempDirProvider.getInternalMediaDir();
            if (externalTempDir != null) {
                tempDirs.add(externalTempDir);
            }
        }

        if (internalTempDir != null) {
            tempDirs.add(internalTempDir);
        } else {
            internalTempDir = TempDirProvider.getTemporaryPhotoCacheDir();
            if (internalTempDir != null) {
                tempDirs.add(internalTempDir);
            }
        }

        return tempDirs;
    }

    /**
     * Delete a temp file.
     *
     * @param file                The file to be deleted.
     * @param allTempDirsAreOkay  Whether allow all temp folders (including internal) to be deleted, or only allow
     *                            short living folder.
     */
    public static void deleteTempFile(File file, boolean allTempDirsAreOkay) {
        boolean shouldDelete = false;
        String pathToDelete = getTempFilePath(file);

        List<File> tempDirs = getTempDirs();
        //check whether the path is one of the temp folders.
        for (File dir : tempDirs) {
            // Membership is a plain prefix match on canonical paths.
            if (dir == null || !pathToDelete.startsWith(getTempFilePath(dir))) {
                continue;
            }
            //we know the path is from one of the temp folder

            if (allTempDirsAreOkay) {
                //we don't need to use a more conservative approach
                shouldDelete = true;
                break;
            } else {
                //check if it is one of the short living temp folders

                File shortLivingTempDir = FileDeleter.getOrCreateDirectory(dir, "delete_after_use");
                if (shortLivingTempDir != null && pathToDelete.startsWith(getTempFilePath(shortLivingTempDir))) {
                    shouldDelete = true;
                    break;
                }
            }
        }

        // With no matching temp dir, including an empty list, the file is kept.
        if (shouldDelete) {
            Logger.logDebugWithArg("MediaTempFileUtil", "Delete temp file: %s", file);
            FileDeleter.deleteFile(file);
        } else {
            Logger.logDebugWithArg("MediaTempFileUtil", "Don't delete file: %s", file);
        }
    }
}
