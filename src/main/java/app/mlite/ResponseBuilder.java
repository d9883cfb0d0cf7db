/*
 * Collects a response's parts in public fields, starting empty or from an existing Response2.
 * build turns them into a Response2 after checking the required ones. checkSupportResponse is a
 * separate check for a response that another response refers to.
 */
package app.mlite;

import okhttp3.Protocol;

/** Builds a Response2; the request, protocol, code and message must be set. */
public final class ResponseBuilder {
    public Request2 request;
    public Protocol protocol;
    /**
     * -1 marks the code as unset; build rejects any negative code but accepts 0.
     */
    public int code = -1;
    public String message;
    public HeadersBuilder headers;
    public ResponseBody body;
    public Response2 cacheResponse;

    public ResponseBuilder() {
        this.headers = new HeadersBuilder();
    }

    public ResponseBuilder(Response2 response) {
        this.request = response.request;
        this.protocol = response.protocol;
        this.code = response.code;
        this.message = response.message;
        this.headers = response.headers.newBuilder();
        this.body = response.body;
        this.cacheResponse = response.cacheResponse;
    }

    /** A response that another one points at carries neither a body nor a response of its own. */
    public static void checkSupportResponse(String name, Response2 response) {
        // For example, a cache response that still holds its body fails here with
        // "cacheResponse.body != null" when name is "cacheResponse".
        if (response.body != null) {
            throw new IllegalArgumentException(name + ".body != null");
        }
        if (response.cacheResponse != null) {
            throw new IllegalArgumentException(name + ".cacheResponse != null");
        }
    }

    public Response2 build() {
        if (request == null) {
            throw new IllegalStateException("request == null");
        }
        if (protocol == null) {
            throw new IllegalStateException("protocol == null");
        }
        if (code < 0) {
            throw new IllegalStateException("code < 0: " + code);
        }
        if (message == null) {
            throw new IllegalStateException("message == null");
        }
        return new Response2(this);
    }
}
