package app.mlite;

/** Tags a collector's reports with a key prefix and the uptime at which the app's start began. */
public final class StartupEventTag {
    public final String prefix;
    public final long startUptimeMs;

    public StartupEventTag(String prefix, long startUptimeMs) {
        this.prefix = prefix;
        this.startUptimeMs = startUptimeMs;
    }
}
