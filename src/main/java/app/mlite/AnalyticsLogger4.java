package app.mlite;

/** Logs a thread action (such as leaving a group) as an analytics event. */
public final class AnalyticsLogger4 {
    private AnalyticsLogger4() {
    }

    public static void log(String action) {
        AnalyticsEvents.logEvent(action, null);
    }
}
