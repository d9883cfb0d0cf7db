package app.mlite;

/** Told by MediaDownloadManager when a download ends. */
public interface DownloadCompletionListener {
    /** The download ended without a file (failed or cancelled). */
    void onDownloadFinished(DownloadResult result);

    /** The file is on the device and may be shown. */
    void onMediaViewerRequested(MediaSource mediaSource);
}
