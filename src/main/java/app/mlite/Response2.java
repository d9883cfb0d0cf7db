package app.mlite;

import okhttp3.Protocol;

/** An HTTP response of the app's client. */
public final class Response2 {
    public final Request2 request;
    public final Protocol protocol;
    public final int code;
    public final String message;
    public final Headers headers;
    public final ResponseBody body;
    /** The response read from the disk cache, without its body, or null. */
    public final Response2 cacheResponse;
    /** Parsed from the headers on first use, then kept. */
    public CacheControl cacheControl;

    public Response2(ResponseBuilder builder) {
        this.request = builder.request;
        this.protocol = builder.protocol;
        this.code = builder.code;
        this.message = builder.message;
        this.headers = new Headers(builder.headers);
        this.body = builder.body;
        this.cacheResponse = builder.cacheResponse;
    }

    public String header(String name) {
        return headers.get(name);
    }
}
