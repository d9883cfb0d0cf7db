package app.mlite;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import java.io.IOException;

/** Makes the video decoder of a transcode: it decodes the source track to YUV 4:2:0 frames. */
public final class TranscodeCallbackB {
    public MediaCodec createDecoder(MediaFormat format) throws IOException {
        MediaCodec decoder = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
        decoder.configure(format, null, null, 0);
        decoder.start();
        return decoder;
    }
}
