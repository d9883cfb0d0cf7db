package app.mlite;

import java.io.InputStream;

/** A fetched picture: its open stream, whether it came from the disk cache, and its length (-1 unknown). */
public final class DownloadResponse {
    public final InputStream stream;
    public final boolean fromCache;
    public final long contentLength;

    public DownloadResponse(InputStream stream, boolean fromCache, long contentLength) {
        this.stream = stream;
        this.fromCache = fromCache;
        this.contentLength = contentLength;
    }
}
