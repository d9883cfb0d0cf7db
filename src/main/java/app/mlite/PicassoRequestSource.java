package app.mlite;

/**
 * Holds the HTTP client used by image requests, and the loads in flight (client).
 */
public final class PicassoRequestSource extends PicassoRequestBase {
    public final HttpClient httpClient;
    public final BitmapCache client = new BitmapCache();

    public PicassoRequestSource(HttpClient httpClient) {
        this.httpClient = httpClient;
    }
}
