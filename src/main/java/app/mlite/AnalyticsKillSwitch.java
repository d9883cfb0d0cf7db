package app.mlite;

/**
 * Cached switch of the navigation plugin for ls_navigation analytics events: state is 1 once enabled was loaded.
 */
public final class AnalyticsKillSwitch {
    public static int state;
    public static Boolean enabled;

    private AnalyticsKillSwitch() {
    }
}
