package app.mlite;

/** What a video is transcoded to: its size and bitrate (bits per second, video and sound together). */
public final class VideoTargetFormat {
    public final int width;
    public final int height;
    public final long bitrate;

    public VideoTargetFormat(int width, int height, long bitrate) {
        this.width = width;
        this.height = height;
        this.bitrate = bitrate;
    }
}
