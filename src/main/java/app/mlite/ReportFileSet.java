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

    public ReportFileSet(File sessionDir, String sessionId, long baseUptime, long processStartUptime) {
        this.sessionDir = sessionDir;
        this.sessionId = sessionId;
        this.baseUptime = baseUptime;
        this.processStartUptime = processStartUptime;
    }
}
