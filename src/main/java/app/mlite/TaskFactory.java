/*
 * Creates SessionSettings on each call from the config's files and collector manager, together
 * with the exception report store and marker given at construction.
 */
package app.mlite;

public final class TaskFactory implements ComponentFactory {
    /**
     * Always true, and passed unchanged to SessionSettings.
     */
    public final boolean flag = true;
    public final ExceptionReportStore exceptionReportStore;
    public final EmptyMarker2 marker;

    public TaskFactory(ExceptionReportStore exceptionReportStore, EmptyMarker2 r3) {
        this.exceptionReportStore = exceptionReportStore;
        this.marker = r3;
    }

    @Override // app.mlite.ComponentFactory
    public final Object create(LacrimaConfig lacrimaConfig) {
        ReportFileSet files = lacrimaConfig.getFiles();
        CollectorManager collectorManager = lacrimaConfig.getCollectorManager();
        boolean z = this.flag;
        ExceptionReportStore exceptionReportStore = this.exceptionReportStore;
        EmptyMarker2 r0 = this.marker;
        return new SessionSettings(files, collectorManager, z, exceptionReportStore, r0);
    }
}
