package app.mlite;

/** The settings of an HttpClient: its cookie jar and the interceptor that sees every call. */
public final class HttpClientBuilder {
    public final CookieJar cookieJar;
    public Interceptor interceptor;

    public HttpClientBuilder(CookieJar cookieJar) {
        this.cookieJar = cookieJar;
    }
}
