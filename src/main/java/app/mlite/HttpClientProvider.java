package app.mlite;

/** The shared HTTP client of image requests, made on first use. */
public final class HttpClientProvider {
    private HttpClientProvider() {
    }

    /** The app's one client (ClientHolder): cookie jar and request logging. */
    public static HttpClient get() {
        return ClientHolder.getClient();
    }
}
