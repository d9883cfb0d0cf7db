package app.mlite;

/**
 * Where and how media is uploaded. The endpoint is a setting (system property
 * "mlite.upload.endpoint") that points at this machine.
 */
public final class UploadConfig {
    public static final String DEFAULT_ENDPOINT = "http://127.0.0.1:8089/rupload";

    public final String endpoint;
    public final int chunkSize;
    public final int maxRetries;
    public final long retryDelayMs;

    public UploadConfig(String endpoint, int chunkSize, int maxRetries, long retryDelayMs) {
        this.endpoint = endpoint;
        this.chunkSize = chunkSize;
        this.maxRetries = maxRetries;
        this.retryDelayMs = retryDelayMs;
    }

    /** 256 KB chunks, three retries a chunk starting one second apart. */
    public static UploadConfig fromSettings() {
        return new UploadConfig(System.getProperty("mlite.upload.endpoint", DEFAULT_ENDPOINT), 256 * 1024, 3, 1000L);
    }
}
