package app.mlite;

/** The time base of frame measurements, in nanoseconds. */
public final class FrameClock {
    public long nowNanos() {
        return System.nanoTime();
    }
}
