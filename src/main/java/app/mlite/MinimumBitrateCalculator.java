package app.mlite;

import android.media.MediaFormat;

/** The video encoder's bitrate: the target's share after the sound track, never below the floor for the picture size. */
public final class MinimumBitrateCalculator {
    public final TranscodeCallbackA audioBitrates;
    public final TranscodeCallbackE floorBitrates;

    public MinimumBitrateCalculator(TranscodeCallbackA audioBitrates, TranscodeCallbackE floorBitrates) {
        this.audioBitrates = audioBitrates;
        this.floorBitrates = floorBitrates;
    }

    public int videoBitrate(VideoTargetFormat target, MediaFormat audioFormat) {
        long video = target.bitrate - audioBitrates.audioBitrate(audioFormat);
        return (int) Math.max(video, floorBitrates.floorBitrate(target.width, target.height));
    }
}
