package app.mlite;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** The parts of one crash or ANR report to upload: its stack trace, its metadata and its time. */
public final class AnrArchiveBuilder {
    public final InputStream stackTrace;
    /** JSON object of extra fields; null when there is none. */
    public final InputStream metadata;
    public final long crashTime;

    public AnrArchiveBuilder(InputStream stackTrace, InputStream metadata, long crashTime) {
        this.stackTrace = stackTrace;
        this.metadata = metadata;
        this.crashTime = crashTime;
    }

    /** Reads the report from a stack trace file and a metadata file (which may be missing). */
    public static AnrArchiveBuilder create(File stackTraceFile, File metadataFile) throws IOException {
        InputStream stackTrace = new FileInputStream(stackTraceFile);
        InputStream metadata = metadataFile.exists() ? new FileInputStream(metadataFile) : null;
        return new AnrArchiveBuilder(stackTrace, metadata, stackTraceFile.lastModified());
    }

    public static AnrArchiveBuilder build(File stackTraceFile, File metadataFile) throws IOException {
        return create(stackTraceFile, metadataFile);
    }
}
