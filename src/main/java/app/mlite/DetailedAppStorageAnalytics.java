package app.mlite;

import java.io.File;

/** Per-file storage sizes under the app's data directory. */
public final class DetailedAppStorageAnalytics {
    public static final LogMarker marker = LogMarker.create("storage", "detailed_app_internal_storage");
    /** The data directory of the last pass; guarded by this class. */
    public static String lastDataDirectory;

    private DetailedAppStorageAnalytics() {
    }

    /** Puts the size under the file's path relative to the data directory. */
    public static void recordUsage(File file, long size, QueryParams params) {
        String path = file.getPath();
        if (lastDataDirectory != null && path.startsWith(lastDataDirectory)) {
            path = path.substring(lastDataDirectory.length());
        }
        QueryParams.put(params, path, size);
    }
}
