package app.mlite;

import java.io.File;

/** Names a report file for the server: its session id and its file name. */
public final class ReportNaming {
    public String reportId(File report) {
        String name = report.getName();
        if (name.endsWith(".txt")) {
            name = name.substring(0, name.length() - 4);
        }
        return report.getParentFile().getName() + "_" + name;
    }
}
