package app.mlite;

import okhttp3.OkHttpClient;

/** The HTTP client that image requests fetch through. */
public final class HttpClient {
    public final OkHttpClient okHttpClient;

    public HttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }
}
