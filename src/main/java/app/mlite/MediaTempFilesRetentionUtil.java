/*
 * Recursively walks every temp directory from TempFiles and deletes files last changed more than
 * seven days before now. Directories themselves are kept, and a failed delete is logged while the
 * walk goes on.
 */
package app.mlite;

import java.io.File;

/** Deletes media temp files (TempFiles.getTempDirs) left for longer than a week. */
public final class MediaTempFilesRetentionUtil {
    /**
     * 7 × 24 × 60 × 60 × 1000 = 604800000 ms.
     */
    private static final long RETENTION_MS = 7L * 24 * 60 * 60 * 1000;

    private MediaTempFilesRetentionUtil() {
    }

    public static void cleanUpTempFiles() {
        long cutoff = System.currentTimeMillis() - RETENTION_MS;
        for (File dir : TempFiles.getTempDirs()) {
            deleteOlderThan(dir, cutoff);
        }
    }

    private static void deleteOlderThan(File dir, long cutoff) {
        File[] children = dir.listFiles();
        // listFiles returns null when dir is not a directory or cannot be read, so such entries
        // are skipped.
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteOlderThan(child, cutoff);
            } else if (child.lastModified() < cutoff && !child.delete()) {
                Logger.logInfoTagged("MediaTempFilesRetentionUtil", "Could not delete " + child);
            }
        }
    }
}
