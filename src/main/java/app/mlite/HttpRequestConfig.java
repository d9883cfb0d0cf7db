package app.mlite;

/** Timeouts of the crash-report upload request. */
public final class HttpRequestConfig {
    public int connectTimeoutMs = 30000;
    public int readTimeoutMs = 30000;
}
