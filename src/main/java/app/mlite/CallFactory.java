package app.mlite;

import java.util.List;
import java.util.function.Supplier;

/** Makes the HTTP calls of API requests on the client that its source gives, through its interceptors. */
public final class CallFactory {
    public final Supplier<HttpClient> clientSource;
    public final List<RequestInterceptor> interceptors;

    public CallFactory(Supplier<HttpClient> clientSource, List<RequestInterceptor> interceptors) {
        this.clientSource = clientSource;
        this.interceptors = interceptors;
    }
}
