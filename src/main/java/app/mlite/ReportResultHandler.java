package app.mlite;

/** Hears whether a report was sent. */
public interface ReportResultHandler {
    void onReportResult(String reportId, boolean sent);
}
