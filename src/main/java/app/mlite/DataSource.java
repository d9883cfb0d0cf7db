package app.mlite;

import android.net.Uri;

/**
 * A media file at a uri as its metadata describes it: its length in microseconds, its picture size
 * and its bitrate (bits per second); 0 where the file does not say.
 */
public final class DataSource {
    public final Uri uri;
    public final long duration;
    public final int width;
    public final int height;
    public final long bitrate;

    public DataSource(Uri uri, long duration, int width, int height, long bitrate) {
        this.uri = uri;
        this.duration = duration;
        this.width = width;
        this.height = height;
        this.bitrate = bitrate;
    }
}
