/*
 * Wraps one ByteBuffer in a mutable public field as frame data.
 */
package app.mlite;

import java.nio.ByteBuffer;

public final class BufferFrameData implements FrameData {
    public ByteBuffer data;

    public BufferFrameData(ByteBuffer byteBuffer) {
        this.data = byteBuffer;
    }
}
