package app.mlite;

/**
 * Where the web download of a newer APK lives. The address is a setting (system property
 * "mlite.update.download_url") that points at this machine.
 */
public final class UpdateEndpoint {
    public static final String DEFAULT_DOWNLOAD_URL = "http://127.0.0.1:8090/lite";

    private UpdateEndpoint() {
    }

    public static String downloadUrl() {
        return System.getProperty("mlite.update.download_url", DEFAULT_DOWNLOAD_URL);
    }
}
