package app.mlite;

/** Where user problem reports are posted: the system property mlite.bug_report.url. */
public final class BugReportEndpoint {
    public static final String DEFAULT_URL = "http://127.0.0.1:8095/bugreport";

    private BugReportEndpoint() {
    }

    public static String url() {
        return System.getProperty("mlite.bug_report.url", DEFAULT_URL);
    }
}
