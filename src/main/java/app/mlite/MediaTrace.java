package app.mlite;

/** Marks the steps of loading picked media in the systrace. */
public final class MediaTrace {
    private MediaTrace() {
    }

    /** Marks the start of the lookup of a content uri's file. */
    public static void mark() {
        android.os.Trace.beginSection("MediaFileMetadataLoader.resolveContentUri");
        android.os.Trace.endSection();
    }
}
