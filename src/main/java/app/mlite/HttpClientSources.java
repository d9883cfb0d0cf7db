package app.mlite;

import java.util.function.Supplier;

/** Where the network instance gets its HTTP client: the app's shared one. */
public final class HttpClientSources {
    public static final Supplier<HttpClient> httpClientSource = HttpClientProvider::get;

    private HttpClientSources() {
    }
}
