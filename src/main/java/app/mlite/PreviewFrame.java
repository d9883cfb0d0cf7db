package app.mlite;

import java.nio.ByteBuffer;

/** One frame of the camera preview: its NV21 bytes, size and time. */
public final class PreviewFrame {
    public final byte[] bytes;
    /** The frame's pixels as one plane. */
    public final FramePlane[] planes;
    public final int width;
    public final int height;
    public final long timestamp;
    /** Texture transform of the frame; null for a frame of bytes. */
    public final float[] transform;
    /** Width and height of each plane. */
    public final int[] dimensions;

    public PreviewFrame(byte[] bytes, int width, int height, long timestamp) {
        this.bytes = bytes;
        this.planes = new FramePlane[]{new FramePlane(ByteBuffer.wrap(bytes))};
        this.width = width;
        this.height = height;
        this.timestamp = timestamp;
        this.transform = null;
        this.dimensions = new int[]{width, height};
    }
}
