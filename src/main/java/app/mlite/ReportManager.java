package app.mlite;

import java.io.File;
import java.util.List;

/** The reports that earlier sessions left to send, their ids, and their removal once sent. */
public final class ReportManager {
    public final SessionManager sessionManager;
    public final ReportStorage storage;
    public final ReportNaming naming;
    public final boolean isInternal;

    public ReportManager(SessionManager sessionManager, ReportStorage storage, ReportNaming naming,
            boolean isInternal) {
        this.sessionManager = sessionManager;
        this.storage = storage;
        this.naming = naming;
        this.isInternal = isInternal;
    }

    public List<File> pendingReports(ReportType type) {
        return storage.findReports(type, sessionManager.sessionId);
    }

    public String reportId(File report) {
        return naming.reportId(report);
    }

    /** Drops a report that was sent (or given up on), and the session folders left empty. */
    public void onReportDone(File report) {
        storage.delete(report);
        storage.deleteEmptySessions(sessionManager.sessionId);
    }
}
