package app.mlite;

import android.media.MediaFormat;

/** A video file as its extractor read it: the video track's format, and the size, bitrate and length of the video. */
public final class VideoSource {
    /** The format of the video track. */
    public final MediaFormat info;
    public final int width;
    public final int height;
    /** Bits per second of the video track; 0 when the file does not say. */
    public final long bitrate;
    public final long durationUs;

    public VideoSource(MediaFormat info, int width, int height, long bitrate, long durationUs) {
        this.info = info;
        this.width = width;
        this.height = height;
        this.bitrate = bitrate;
        this.durationUs = durationUs;
    }
}
