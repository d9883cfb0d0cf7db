package app.mlite;

/** Cached kill switch of the report a problem settings row; the value is trusted once state is 1. */
public final class BugReporterKillSwitch {
    public static volatile int state;
    public static volatile Boolean value;

    private BugReporterKillSwitch() {
    }
}
