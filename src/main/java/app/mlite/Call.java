package app.mlite;

import java.io.IOException;

/** One request made ready to run through a client. */
public final class Call {
    public final HttpClient client;
    public final Request2 request;

    public Call(HttpClient client, Request2 request) {
        this.client = client;
        this.request = request;
    }

    /** Runs the request through the client's interceptors and the network, on this thread. */
    public Response2 execute() throws IOException {
        return new Chain(this, 0, request).proceed(request);
    }
}
