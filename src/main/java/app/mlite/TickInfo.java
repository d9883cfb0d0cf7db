package app.mlite;

/**
 * One watchdog tick recorded by the nightwatch log.
 */
public final class TickInfo {
    public long actualUptimeMs;
    public long expectedUptimeMs = -1;
    public long nextExpectedUptimeMs;
    public long relativeThreadTimeMs = -1;
}
