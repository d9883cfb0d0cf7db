package app.mlite;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.io.IOException;

/** Makes the video encoder of a transcode for the given output format. */
public final class TranscodeCallbackC {
    public MediaCodec createEncoder(MediaFormat format) throws IOException {
        MediaCodec encoder = MediaCodec.createEncoderByType(format.getString(MediaFormat.KEY_MIME));
        encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        encoder.start();
        return encoder;
    }
}
