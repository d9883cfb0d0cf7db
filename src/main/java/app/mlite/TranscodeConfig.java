package app.mlite;

import java.io.File;

/** The settings of one transcode: which part of which file, to what format, and who hears of it. */
public final class TranscodeConfig {
    public final File inputFile;
    public final long startTimeUs;
    public final long durationUs;
    public final VideoTargetFormat targetFormat;
    public final TranscodeListener listener;

    public TranscodeConfig(TranscodeParamsBuilder builder) {
        this.inputFile = builder.inputFile;
        this.startTimeUs = builder.startTimeUs;
        this.durationUs = builder.durationUs;
        this.targetFormat = builder.targetFormat;
        this.listener = builder.transcodeListener;
    }
}
