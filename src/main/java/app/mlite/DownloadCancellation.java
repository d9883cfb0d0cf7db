package app.mlite;

/** A download that the user or a newer download cancelled. */
public final class DownloadCancellation extends DownloadResult {
    public DownloadCancellation() {
        super("cancelled");
    }
}
