package app.mlite;

/**
 * Holds the HTTP client used by image requests.
 */
public final class PicassoRequestSource extends PicassoRequestBase {
    public final HttpClient client;

    public PicassoRequestSource(HttpClient client) {
        this.client = client;
    }
}
