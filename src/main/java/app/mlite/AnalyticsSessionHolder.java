package app.mlite;

/** The process's analytics session and whether the app is in the foreground for it. */
public class AnalyticsSessionHolder {
    public static final AnalyticsSessionHolder instance = new SessionManagerHooks();
    public volatile boolean foreground;
}
