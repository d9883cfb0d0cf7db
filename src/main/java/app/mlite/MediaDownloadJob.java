package app.mlite;

import android.os.SystemClock;

/** One download of a message's media, with the content type that the message gives. */
public final class MediaDownloadJob {
    public final MediaDownloadInfo info;
    public final String contentType;
    /** When the download was asked for (elapsed real time). */
    public final long requestedAt = SystemClock.elapsedRealtime();

    public MediaDownloadJob(MediaDownloadInfo info, String contentType) {
        this.info = info;
        this.contentType = contentType;
    }
}
