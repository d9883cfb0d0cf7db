package app.mlite;

import android.os.SystemClock;

/** Adds how long the device and the process have been up when an app error was seen. */
public final class AppErrorExtrasCollector implements ReportDataSource {
    @Override
    public void addTo(ReportBuilder report) {
        report.put("device_uptime_ms", Long.toString(SystemClock.elapsedRealtime()));
        report.put("process_uptime_ms",
                Long.toString(SystemClock.uptimeMillis() - android.os.Process.getStartUptimeMillis()));
    }
}
