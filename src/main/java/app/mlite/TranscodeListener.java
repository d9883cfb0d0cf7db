package app.mlite;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

/** Hears a video transcode: logs its sizes when it starts and hands out its output file when it ends. */
public final class TranscodeListener {
    public final AtomicReference<File> output;
    public final TranscodeSource source;
    public final DataSource metadata;
    public final VideoTargetFormat targetFormat;

    public TranscodeListener(AtomicReference<File> output, TranscodeSource source, DataSource metadata, VideoTargetFormat targetFormat) {
        this.output = output;
        this.source = source;
        this.metadata = metadata;
        this.targetFormat = targetFormat;
    }

    public void onStart() {
        source.logSizes(metadata.width, metadata.height, metadata.bitrate, metadata.duration,
                targetFormat.width, targetFormat.height, targetFormat.bitrate, metadata.duration);
    }

    public void onSuccess(File outputFile) {
        output.set(outputFile);
    }
}
