package app.mlite;

/** An error reporting component that works on the session's report files and their collectors. */
public final class SessionData {
    public final ReportFileSet files;
    public final CollectorManager collectorManager;

    public SessionData(ReportFileSet files, CollectorManager collectorManager) {
        this.files = files;
        this.collectorManager = collectorManager;
    }
}
