package app.mlite;

/** Process-wide values that the report collectors read when a report is written. */
public final class CollectorGlobals {
    /** Whether an activity of the app is in front (from the app-state logger). */
    public static volatile boolean appInForeground;
    /** Whether the app is visible (from the foreground listeners). */
    public static volatile boolean foreground;
    /** The foreground state and timer that the visibility listener keeps. */
    public static volatile MutableState visibilityState;
    /** The collectors' globals once crash reports are set up to be collected (null before). */
    public static volatile CollectorGlobals instance;

    /** Whether crash reports are collected. */
    public volatile boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public static void setAppInForeground(boolean inForeground) {
        appInForeground = inForeground;
    }

    public static void setForeground(boolean visible) {
        foreground = visible;
    }
}
