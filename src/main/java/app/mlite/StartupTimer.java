package app.mlite;

/**
 * One start-up time stamp, in SystemClock.uptimeMillis.
 */
public final class StartupTimer {
    public long uptimeMs;
}
