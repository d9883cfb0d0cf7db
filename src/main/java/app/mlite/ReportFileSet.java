package app.mlite;

import java.io.File;

/** Where the reports of one app session are kept, and the session's id and start uptimes. */
public final class ReportFileSet {
    public final File sessionDir;
    public final String sessionId;
    /** Uptime that report times are given relative to. */
    public final long baseUptime;
    public final long processStartUptime;
    /** The session that these files belong to; set by the session manager. */
    public SessionManager sessionManager;
    /** Name of the session file that holds the report annotations. */
    public final String fileName = "annotations";

    public ReportFileSet(File sessionDir, String sessionId, long baseUptime, long processStartUptime) {
        this.sessionDir = sessionDir;
        this.sessionId = sessionId;
        this.baseUptime = baseUptime;
        this.processStartUptime = processStartUptime;
    }

    /** The named file of this session's folder, or null when there is no such file. */
    public File getFile(String name) {
        File file = new File(sessionDir, name);
        return file.exists() ? file : null;
    }
}
