package app.mlite;

import java.io.File;

/** The settings of one transcode, filled in before a TranscodeConfig is made from them. */
public final class TranscodeParamsBuilder {
    public File inputFile;
    public long startTimeUs;
    public long durationUs;
    public VideoTargetFormat targetFormat;
    public TranscodeListener transcodeListener;
}
