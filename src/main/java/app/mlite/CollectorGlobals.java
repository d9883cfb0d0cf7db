package app.mlite;

/** Process-wide values that the report collectors read when a report is written. */
public final class CollectorGlobals {
    /** Whether an activity of the app is in front (from the app-state logger). */
    public static volatile boolean appInForeground;
    /** Whether the app is visible (from the foreground listeners). */
    public static volatile boolean foreground;

    public static void setAppInForeground(boolean inForeground) {
        appInForeground = inForeground;
    }

    public static void setForeground(boolean visible) {
        foreground = visible;
    }
}
