package app.mlite;

/** A preview frame ready to be sent on: its bytes, planes, size, time and the rotation it is shown at. */
public final class ProcessedFrame {
    public final byte[] data;
    public final BufferFrameData[] planes;
    public final float[] transform;
    public final int[] dimensions;
    public final long timestamp;
    public final int width;
    public final int height;
    public final int rotation;

    public ProcessedFrame(byte[] data, BufferFrameData[] planes, float[] transform, int[] dimensions, long timestamp, int width, int height, int rotation) {
        this.data = data;
        this.planes = planes;
        this.transform = transform;
        this.dimensions = dimensions;
        this.timestamp = timestamp;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }
}
