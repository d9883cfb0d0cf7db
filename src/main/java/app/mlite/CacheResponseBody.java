package app.mlite;

/** A response body over a source, with the type and length that the headers gave. */
public final class CacheResponseBody extends ResponseBody {
    /** The Content-Type header, or null. */
    public final String contentType;
    public final long contentLength;
    public final BufferedSource source;

    public CacheResponseBody(String contentType, long contentLength, BufferedSource source) {
        this.contentType = contentType;
        this.contentLength = contentLength;
        this.source = source;
    }

    @Override
    public long contentLength() {
        return contentLength;
    }

    @Override
    public BufferedSource source() {
        return source;
    }
}
