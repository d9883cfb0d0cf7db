package app.mlite;

import java.io.File;
import java.util.Properties;

/** Adds the recorded facts of the session that died (from its folder) to an app death report. */
public final class AppDeathCollector implements ReportDataSource {
    @Override
    public void addTo(ReportBuilder report) {
        String dir = report.entries.get("dead_session_dir");
        if (dir == null) {
            return;
        }
        Properties facts = new SessionStorage().readSession(new File(dir));
        for (String key : facts.stringPropertyNames()) {
            report.put("dead_" + key, facts.getProperty(key));
        }
    }
}
