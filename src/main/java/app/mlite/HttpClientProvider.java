package app.mlite;

import okhttp3.OkHttpClient;

/** The shared HTTP client of image requests, made on first use. */
public final class HttpClientProvider {
    private static HttpClient client;

    private HttpClientProvider() {
    }

    public static synchronized HttpClient get() {
        if (client == null) {
            client = new HttpClient(new OkHttpClient());
        }
        return client;
    }
}
