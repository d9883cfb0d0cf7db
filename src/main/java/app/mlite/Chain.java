package app.mlite;

import java.io.IOException;
import java.util.List;

/** Where a request stands in its call's interceptors; the last step sends it over the network. */
public final class Chain {
    public final Call call;
    public final int index;
    public final Request2 request;

    public Chain(Call call, int index, Request2 request) {
        this.call = call;
        this.index = index;
        this.request = request;
    }

    /** Hands the request to the next interceptor, or to the network after the last one. */
    public Response2 proceed(Request2 request) throws IOException {
        List<Interceptor> interceptors = call.client.interceptors;
        if (index < interceptors.size()) {
            return interceptors.get(index).intercept(new Chain(call, index + 1, request));
        }
        return call.client.send(request);
    }
}
