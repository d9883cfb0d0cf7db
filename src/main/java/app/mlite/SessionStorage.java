package app.mlite;

import android.os.Process;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Properties;

/** Keeps the facts of each error reporting session in "session.properties" in its folder. */
public final class SessionStorage {
    public static final String SESSION_FILE = "session.properties";

    /** Records the session that is starting now. */
    public void writeSession(File sessionDir, String sessionId, String processName)
            throws IOException {
        Properties properties = new Properties();
        properties.setProperty("session_id", sessionId);
        properties.setProperty("process_name", processName);
        properties.setProperty("pid", Integer.toString(Process.myPid()));
        properties.setProperty("start_time_ms", Long.toString(System.currentTimeMillis()));
        try (OutputStream out = new FileOutputStream(new File(sessionDir, SESSION_FILE))) {
            properties.store(out, null);
        }
    }

    /** The facts of a session, empty when they cannot be read. */
    public Properties readSession(File sessionDir) {
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(new File(sessionDir, SESSION_FILE))) {
            properties.load(in);
        } catch (IOException e) {
            // A session that never got its file: no facts.
        }
        return properties;
    }

    /** The folders of the sessions under the root other than the current one, oldest first. */
    public List<File> listSessions(File rootDir, String currentSessionId) {
        List<File> sessions = new ArrayList<>();
        File[] dirs = rootDir.listFiles(File::isDirectory);
        if (dirs == null) {
            return sessions;
        }
        Arrays.sort(dirs, Comparator.comparingLong(File::lastModified));
        for (File dir : dirs) {
            if (!dir.getName().equals(currentSessionId)) {
                sessions.add(dir);
            }
        }
        return sessions;
    }
}
