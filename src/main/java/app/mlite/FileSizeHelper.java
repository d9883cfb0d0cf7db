package app.mlite;

import java.io.File;

/** Reads the size of a local file. */
public final class FileSizeHelper {
    public static final FileSizeHelper instance = new FileSizeHelper();

    /** Size in bytes of the file at the path; 0 for a missing or unreadable file. */
    public long sizeOf(String path) {
        if (path == null) {
            return 0L;
        }
        try {
            return new File(path).length();
        } catch (SecurityException e) {
            return 0L;
        }
    }
}
