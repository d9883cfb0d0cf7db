package app.mlite;

/** Makes the id of a report written in a session. */
public interface ReportIdProvider {
    String newReportId(String sessionId);
}
