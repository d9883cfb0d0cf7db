package app.mlite;

/**
 * Where crash logs are uploaded. The address is a setting (system property
 * "mlite.crash_report.url") that points at this machine.
 */
public final class CrashReportEndpoint {
    public static final String DEFAULT_URL = "http://127.0.0.1:8092/mobile/orca_android_crash_logs/";

    private CrashReportEndpoint() {
    }

    public static String url() {
        return System.getProperty("mlite.crash_report.url", DEFAULT_URL);
    }
}
