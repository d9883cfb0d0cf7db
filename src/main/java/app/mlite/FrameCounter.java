package app.mlite;

/** Counts the frames drawn during a scroll and the frames dropped between them (at 60 fps). */
public final class FrameCounter {
    public static final long FRAME_NANOS = 16_666_667L;

    public int frames;
    public int droppedFrames;
    public long totalNanos;

    public void record(long intervalNanos) {
        if (intervalNanos < 0) {
            return;
        }
        frames++;
        totalNanos += intervalNanos;
        long missed = Math.round((double) intervalNanos / FRAME_NANOS) - 1;
        if (missed > 0) {
            droppedFrames += (int) missed;
        }
    }

    public void reset() {
        frames = 0;
        droppedFrames = 0;
        totalNanos = 0;
    }
}
