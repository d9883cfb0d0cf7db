package app.mlite;

import java.nio.ByteBuffer;

/** One plane of a preview frame's pixels. */
public final class FramePlane {
    public final ByteBuffer buffer;

    public FramePlane(ByteBuffer buffer) {
        this.buffer = buffer;
    }
}
