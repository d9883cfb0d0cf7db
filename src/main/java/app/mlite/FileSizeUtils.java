package app.mlite;

import java.io.File;
import java.io.FileFilter;

/** Measures files on disk. */
public final class FileSizeUtils {
    private FileSizeUtils() {
    }

    /** Total size in bytes of the files under {@code dir} that {@code filter} accepts (null: all). */
    public static long getDirectorySize(File dir, FileFilter filter) {
        if (dir.isFile()) {
            return dir.length();
        }
        long size = 0L;
        File[] children = filter == null ? dir.listFiles() : dir.listFiles(filter);
        if (children != null) {
            for (File child : children) {
                size += child.isDirectory() ? getDirectorySize(child, filter) : child.length();
            }
        }
        return size;
    }
}
