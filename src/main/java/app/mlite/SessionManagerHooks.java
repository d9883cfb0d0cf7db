package app.mlite;

/** The analytics session together with the hooks that open and close it on foreground changes. */
public final class SessionManagerHooks extends AnalyticsSessionHolder {
    public final AnalyticsSessionCallbacks callbacks = new AnalyticsSessionCallbacks();
}
