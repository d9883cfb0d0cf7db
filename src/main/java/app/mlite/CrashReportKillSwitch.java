package app.mlite;

/**
 * Cached switch of the navigation plugin for crash-report navigation attribution: state is 1 once enabled was loaded.
 */
public final class CrashReportKillSwitch {
    public static int state;
    public static Boolean enabled;

    private CrashReportKillSwitch() {
    }
}
