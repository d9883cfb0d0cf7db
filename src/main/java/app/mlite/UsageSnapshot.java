package app.mlite;

/** This app's byte counts split into foreground and background use. */
public final class UsageSnapshot {
    public final UsageMetrics fgMetrics = new UsageMetrics();
    public final UsageMetrics bgMetrics = new UsageMetrics();
}
