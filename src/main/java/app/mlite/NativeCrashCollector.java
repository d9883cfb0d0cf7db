package app.mlite;

import com.facebook.breakpad.BreakpadManager;

import java.io.File;

/** Adds where native crash dumps are written, and how many are waiting there. */
public final class NativeCrashCollector implements ReportDataSource {
    @Override
    public void addTo(ReportBuilder report) {
        File dir = BreakpadManager.getCrashDirectory();
        if (dir == null) {
            return;
        }
        File[] dumps = dir.listFiles((d, name) -> name.endsWith(".dmp"));
        report.put("minidump_dir", dir.getPath());
        report.put("minidump_count", Integer.toString(dumps == null ? 0 : dumps.length));
    }
}
