package app.mlite;

/** Turns the times of successive frames into the interval since the frame before. */
public final class FrameSampler {
    private long lastFrameNanos = -1;

    /** The interval from the previous frame, or -1 for the first frame after a reset. */
    public long sample(long frameNanos) {
        long previous = lastFrameNanos;
        lastFrameNanos = frameNanos;
        return previous < 0 ? -1 : frameNanos - previous;
    }

    public void reset() {
        lastFrameNanos = -1;
    }
}
