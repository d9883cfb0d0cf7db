package app.mlite;

import android.os.Process;
import android.os.SystemClock;

import com.facebook.errorreporting.lacrima.common.mappedfile.mlocked.MLockedFile;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The current error reporting session: its folder under the sessions root (named by the session
 * id), its recorded facts, a memory-mapped state file, and the folders of earlier sessions.
 */
public final class SessionManager {
    /** Size of the mapped session state file. */
    public static final int STATE_FILE_SIZE = 4096;

    public final File rootDir;
    public final File sessionDir;
    public final SessionDirectory dir;
    public final String sessionId;
    public final String processName;
    public final SessionStorage storage;
    public final SessionObserver observer;
    public final ReportFileSet files;
    /** Earlier sessions still on disk, oldest first. */
    public final List<File> previousSessions;
    public final LockableSessionFile lockableFile;
    /** Uptime when early native init finished; 0 until then. */
    public volatile long nativeInitUptimeMs;

    public SessionManager(File rootDir, String sessionId, String processName,
            SessionStorage storage, SessionObserver observer) throws IOException {
        this.rootDir = rootDir;
        this.sessionId = sessionId;
        this.processName = processName;
        this.storage = storage;
        this.observer = observer;
        this.sessionDir = new File(rootDir, sessionId);
        if (!sessionDir.isDirectory() && !sessionDir.mkdirs()) {
            throw new IOException("Cannot make session folder " + sessionDir);
        }
        this.dir = new SessionDirectory(sessionDir);
        this.files = new ReportFileSet(sessionDir, sessionId, SystemClock.uptimeMillis(),
                Process.getStartUptimeMillis());
        files.sessionManager = this;
        this.previousSessions = storage.listSessions(rootDir, sessionId);
        storage.writeSession(sessionDir, sessionId, processName);
        this.lockableFile = new LockableSessionFile(mapStateFile(), true);
        observer.onSessionStarted(this);
    }

    /** Maps the session state file; it starts with the session id. */
    private MLockedFile mapStateFile() throws IOException {
        try (RandomAccessFile file = new RandomAccessFile(new File(sessionDir, "session_state"), "rw")) {
            MappedByteBuffer buffer =
                    file.getChannel().map(FileChannel.MapMode.READ_WRITE, 0, STATE_FILE_SIZE);
            byte[] id = sessionId.getBytes(StandardCharsets.UTF_8);
            buffer.put(id, 0, Math.min(id.length, STATE_FILE_SIZE));
            return new MLockedFile(buffer);
        }
    }
}
