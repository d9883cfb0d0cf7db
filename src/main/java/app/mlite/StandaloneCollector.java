package app.mlite;

import android.os.Process;
import android.os.SystemClock;

/**
 * Writes the session's own record (process, when it started, when error reporting was ready), so
 * that every session is known to the server even when nothing went wrong.
 */
public final class StandaloneCollector implements LacrimaPlugin, Collector {
    @Override
    public void onEarlyJavaInit(LacrimaConfig config) {
        ReportFileSet files = config.getFiles();
        ReportBuilder report = new ReportBuilder();
        report.put("asl_session_id", files.sessionId);
        report.put("app_process_name", String.valueOf(config.processNameProvider.get()));
        report.put("pid", Integer.toString(Process.myPid()));
        report.put("session_start_time_ms", Long.toString(System.currentTimeMillis()));
        report.put("process_start_uptime_ms", Long.toString(files.processStartUptime));
        report.put("early_init_uptime_ms", Long.toString(SystemClock.uptimeMillis()));
        config.getCollectorManager().report(this, ReportType.LARGE_REPORT, report);
    }

    @Override
    public void onEarlyNativeInit(LacrimaConfig config) {
    }

    @Override
    public SessionEventType getType() {
        return SessionEventType.SESSION;
    }

    @Override
    public void start() {
    }

    @Override
    public Clock2 getExtraData() {
        return null;
    }
}
