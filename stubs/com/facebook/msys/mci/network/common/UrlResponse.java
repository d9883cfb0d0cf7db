// Stand-in for outside code (msys): the status and headers of the response to a request, handed back to the engine.
package com.facebook.msys.mci.network.common;

import java.util.Map;

public class UrlResponse {
    public final UrlRequest request;
    public final int statusCode;
    public final Map headers;

    public UrlResponse(UrlRequest request, int statusCode, Map headers) {
        this.request = request;
        this.statusCode = statusCode;
        this.headers = headers;
    }
}
