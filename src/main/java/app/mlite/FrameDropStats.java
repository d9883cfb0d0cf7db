package app.mlite;

/** What one scroll cost: how long it ran and how long its dropped frames added up to, in ms. */
public final class FrameDropStats {
    public final long durationMs;
    public final long droppedMs;

    public FrameDropStats(double durationMs, long droppedMs) {
        this.durationMs = (long) durationMs;
        this.droppedMs = droppedMs;
    }
}
