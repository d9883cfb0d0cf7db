package app.mlite;

import java.io.IOException;

/** A download that the server answered with a redirect or an error status. */
public final class DownloadException extends IOException {
    public final int networkPolicy;
    public final int responseCode;

    public DownloadException(String message, int networkPolicy, int responseCode) {
        super(message);
        this.networkPolicy = networkPolicy;
        this.responseCode = responseCode;
    }
}
