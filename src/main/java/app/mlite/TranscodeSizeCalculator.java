package app.mlite;

import android.media.MediaFormat;

/** Plans a video's transcode (at most 960 pixels on the long side, at most 1.5 Mbit/s) and estimates its result's size. */
public final class TranscodeSizeCalculator {
    public static final int MAX_SIDE = 960;
    public static final long MAX_BITRATE = 1_500_000L;

    private TranscodeSizeCalculator() {
    }

    /** The target for the video of fileSize bytes; keepResolution keeps its size and only lowers the bitrate. */
    public static TranscodePlan plan(boolean keepResolution, long fileSize, VideoSource source) {
        int width = source.width;
        int height = source.height;
        int longSide = Math.max(width, height);
        if (!keepResolution && longSide > MAX_SIDE) {
            // Even sides, as the encoders need.
            width = Math.round(width * (float) MAX_SIDE / longSide) & ~1;
            height = Math.round(height * (float) MAX_SIDE / longSide) & ~1;
        }
        long sourceBitrate = source.bitrate;
        if (sourceBitrate <= 0 && source.durationUs > 0) {
            sourceBitrate = fileSize * 8L * 1000000L / source.durationUs;
        }
        long bitrate = sourceBitrate > 0 ? Math.min(sourceBitrate, MAX_BITRATE) : MAX_BITRATE;
        return new TranscodePlan(new VideoTargetFormat(width, height, bitrate));
    }

    /** Bytes that the video takes at the target's bitrate over the track's length. */
    public static long estimateSize(VideoTargetFormat params, MediaFormat info) {
        long durationUs = info.containsKey(MediaFormat.KEY_DURATION) ? info.getLong(MediaFormat.KEY_DURATION) : 0;
        return params.bitrate * durationUs / 8L / 1000000L;
    }
}
