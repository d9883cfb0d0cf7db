/*
 * Makes an owned copy of an encoded media sample: the constructor copies the source's bytes into a
 * new direct buffer and its BufferInfo fields into a fresh BufferInfo, so later changes to the
 * source's buffer or info do not reach the copy, and setInfo edits only the copy's metadata.
 */
package app.mlite;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

public final class BufferedSample implements EncodedSample {
    public ByteBuffer buffer;
    public MediaCodec.BufferInfo bufferInfo;

    public BufferedSample(EncodedSample encodedSample) {
        ByteBuffer buffer = encodedSample.getBuffer();
        ByteBuffer allocateDirect = ByteBuffer.allocateDirect(buffer.limit());
        // asReadOnlyBuffer gives the copy step its own position, so reading here leaves the source
        // buffer's position unchanged.
        allocateDirect.put(buffer.asReadOnlyBuffer());
        this.buffer = allocateDirect;
        this.bufferInfo = new MediaCodec.BufferInfo();
        MediaCodec.BufferInfo bufferInfo = encodedSample.getBufferInfo();
        this.bufferInfo.set(bufferInfo.offset, bufferInfo.size, bufferInfo.presentationTimeUs, bufferInfo.flags);
    }

    @Override
    public final ByteBuffer getBuffer() {
        return this.buffer;
    }

    @Override
    public final MediaCodec.BufferInfo getBufferInfo() {
        return this.bufferInfo;
    }

    @Override
    public final void setInfo(int i, int i2, long j, int i3) {
        this.bufferInfo.set(i, i2, j, i3);
    }
}
