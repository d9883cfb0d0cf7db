package app.mlite;

import android.app.Application;

/** Keeps the reports of the current session that still wait to be sent. */
public final class PendingStore {
    public final Application application;
    public final ReportFileSet files;
    public final CollectorManager collectorManager;

    public PendingStore(Application application, ReportFileSet files, CollectorManager collectorManager) {
        this.application = application;
        this.files = files;
        this.collectorManager = collectorManager;
    }
}
