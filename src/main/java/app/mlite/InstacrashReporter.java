package app.mlite;

/**
 * Sends direct reports, built and posted at once rather than kept in a session (e.g. when the app
 * crashes again at start). The uploader is made on the first report and kept.
 */
public final class InstacrashReporter {
    public static final String APP_ID = FbAppConfig.appId;

    /** Where the reports go (e.g. LacrimaConfig.endpoint). */
    public final String endpoint;
    public ReportUploader uploader;

    public InstacrashReporter(String endpoint) {
        this.endpoint = endpoint;
    }
}
