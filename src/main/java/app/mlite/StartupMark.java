package app.mlite;

/** A point of the start-up, in SystemClock.uptimeMillis. */
public final class StartupMark {
    public final long timestamp;

    public StartupMark(long timestamp) {
        this.timestamp = timestamp;
    }
}
