package app.mlite;

/**
 * Downloaded media ready for the viewer: the local file's URI, its name and content type, the kind
 * (2 = show all of the thread's media) and when the download was asked for (0 when unknown).
 */
public final class MediaSource {
    public final MediaDownloadInfo info;
    public final String uri;
    public final String fileName;
    public final String contentType;
    public final int kind;
    public final long timestamp;

    public MediaSource(MediaDownloadInfo info, String uri, String fileName, String contentType, int kind, long timestamp) {
        this.info = info;
        this.uri = uri;
        this.fileName = fileName;
        this.contentType = contentType;
        this.kind = kind;
        this.timestamp = timestamp;
    }
}
