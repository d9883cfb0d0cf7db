package app.mlite;

/** A download that ended without a file; the reason is kept for the log. */
public class DownloadResult {
    public final String reason;

    public DownloadResult(String reason) {
        this.reason = reason;
    }
}
