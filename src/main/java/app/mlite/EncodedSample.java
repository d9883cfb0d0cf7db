package app.mlite;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

/** One encoded audio or video sample: its bytes and the codec's buffer info (offset, size, time, flags). */
public interface EncodedSample {
    ByteBuffer getBuffer();

    MediaCodec.BufferInfo getBufferInfo();

    void setInfo(int offset, int size, long presentationTimeUs, int flags);
}
