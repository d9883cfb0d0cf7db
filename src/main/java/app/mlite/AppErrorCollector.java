package app.mlite;

import android.os.Build;

/** Adds the OS release an app error was seen on. */
public final class AppErrorCollector implements ReportDataSource {
    @Override
    public void addTo(ReportBuilder report) {
        report.put("device_os_version", Build.VERSION.RELEASE);
        report.put("device_sdk_int", Integer.toString(Build.VERSION.SDK_INT));
    }
}
