package app.mlite;

import android.os.SystemClock;

/** Adds when the crash happened (uptime, wall time) and the process's live thread count. */
public final class JavaCrashExtrasCollector implements ReportDataSource {
    @Override
    public void addTo(ReportBuilder report) {
        report.put("crash_time_ms", Long.toString(System.currentTimeMillis()));
        report.put("crash_uptime_ms", Long.toString(SystemClock.uptimeMillis()));
        report.put("thread_count", Integer.toString(Thread.activeCount()));
    }
}
