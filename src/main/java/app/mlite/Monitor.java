package app.mlite;

/** Watches the current session for error reports, writing what it finds through the collector manager. */
public final class Monitor {
    public final ReportFileSet files;
    public final CollectorManager collectorManager;

    public Monitor(ReportFileSet files, CollectorManager collectorManager) {
        this.files = files;
        this.collectorManager = collectorManager;
    }
}
