package app.mlite;

/** When a component's start began and ended, in SystemClock.uptimeMillis. */
public final class ComponentTimings {
    public long startTime;
    public long endTime;
}
