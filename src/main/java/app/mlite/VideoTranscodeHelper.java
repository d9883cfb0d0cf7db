package app.mlite;

/** Picks a video's transcode target and tells whether it saves data. */
public final class VideoTranscodeHelper {
    private VideoTranscodeHelper() {
    }

    public static VideoTargetFormat targetFormat(boolean keepResolution, long fileSize, DataSource source) {
        return TranscodeSizeCalculator.plan(keepResolution, fileSize,
                new VideoSource(null, source.width, source.height, source.bitrate, source.duration)).params;
    }

    /** True when the target bitrate over durationUs gives fewer bytes than fileSize. */
    public static boolean isWorthTranscoding(long fileSize, long targetBitrate, long durationUs) {
        return durationUs > 0 && targetBitrate * durationUs / 8L / 1000000L < fileSize;
    }
}
