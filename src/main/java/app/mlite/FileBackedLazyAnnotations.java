package app.mlite;

import java.io.File;

/** The annotations of a report, kept in a file of the session and read only when needed. */
public final class FileBackedLazyAnnotations {
    public final File file;
    public final ReportFileSet files;
    public final EntityNames entityNames;

    public FileBackedLazyAnnotations(File file, ReportFileSet files, EntityNames entityNames) {
        this.file = file;
        this.files = files;
        this.entityNames = entityNames;
    }
}
