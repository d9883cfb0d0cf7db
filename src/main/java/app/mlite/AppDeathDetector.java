package app.mlite;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Reports how the last session ended when it recorded no crash: the process died without one
 * (killed by the system or the user, or a crash that could not be recorded). Each session is
 * looked at once.
 */
public final class AppDeathDetector extends ReportDetector {
    public static final String CHECKED_MARKER = "death_checked";

    public final SessionManager sessionManager;

    public AppDeathDetector(ReportFileSet files, CollectorManager collectorManager,
            SessionManager sessionManager) {
        super(files, collectorManager);
        this.sessionManager = sessionManager;
    }

    @Override
    public SessionEventType getType() {
        return SessionEventType.APP_DEATH;
    }

    @Override
    public void start() {
        List<File> previous = sessionManager.previousSessions;
        if (previous.isEmpty()) {
            return;
        }
        File last = previous.get(previous.size() - 1);
        File marker = new File(last, CHECKED_MARKER);
        if (marker.exists()) {
            return;
        }
        try {
            marker.createNewFile();
        } catch (IOException e) {
            // Without the marker the session may be looked at again; the report is still right.
        }
        if (hasCrashReport(last)) {
            return;
        }
        ReportBuilder report = new ReportBuilder();
        report.put("dead_session_id", last.getName());
        report.put("dead_session_dir", last.getPath());
        write(ReportType.CRITICAL_REPORT, report);
    }

    private static boolean hasCrashReport(File sessionDir) {
        String prefix = ReportType.CRITICAL_REPORT.getPrefix();
        for (SessionEventType crash : new SessionEventType[] {
                SessionEventType.JAVA_CRASH, SessionEventType.NATIVE_CRASH}) {
            if (new File(sessionDir, prefix + crash.name().toLowerCase() + ".txt").exists()) {
                return true;
            }
        }
        return false;
    }
}
