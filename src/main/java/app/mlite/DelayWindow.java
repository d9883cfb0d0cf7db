package app.mlite;

/** When a scheduled upload may run again: between minDelayMs and maxDelayMs from now. */
public final class DelayWindow {
    public final long minDelayMs;
    public final long maxDelayMs;
    public final String action;

    public DelayWindow(long minDelayMs, long maxDelayMs, String action) {
        this.minDelayMs = minDelayMs;
        this.maxDelayMs = maxDelayMs;
        this.action = action;
    }
}
