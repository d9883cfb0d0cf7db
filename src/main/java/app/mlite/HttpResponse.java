package app.mlite;

import java.io.InputStream;

/** A server's answer to an HTTP request: the status code and the body stream. */
public final class HttpResponse {
    public final int code;
    private final InputStream body;

    public HttpResponse(int code, InputStream body) {
        this.code = code;
        this.body = body;
    }

    public InputStream getBody() {
        return body;
    }

    public InputStream getStream() {
        return body;
    }
}
