package app.mlite;

import android.media.MediaMuxer;

import java.io.File;
import java.io.IOException;

/** Makes the MP4 muxer that a transcode writes its tracks into. */
public final class ComposerUtils {
    public MediaMuxer createMuxer(File output) throws IOException {
        return new MediaMuxer(output.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
    }
}
