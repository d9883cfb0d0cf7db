package app.mlite;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds the finished report files in the session folders under the root, and deletes them (and
 * session folders left without reports) once they are sent.
 */
public final class ReportStorage {
    public final File rootDir;
    public final SessionStorage sessionStorage;

    public ReportStorage(File rootDir, SessionStorage sessionStorage) {
        this.rootDir = rootDir;
        this.sessionStorage = sessionStorage;
    }

    /** Finished reports of the type in every session but the current one. */
    public List<File> findReports(ReportType type, String currentSessionId) {
        List<File> reports = new ArrayList<>();
        for (File dir : sessionStorage.listSessions(rootDir, currentSessionId)) {
            File[] found = dir.listFiles(
                    f -> f.getName().startsWith(type.getPrefix()) && f.getName().endsWith(".txt"));
            if (found != null) {
                for (File report : found) {
                    reports.add(report);
                }
            }
        }
        return reports;
    }

    public void delete(File report) {
        report.delete();
    }

    /** Deletes the earlier sessions' folders that hold no finished report any more. */
    public void deleteEmptySessions(String currentSessionId) {
        for (File dir : sessionStorage.listSessions(rootDir, currentSessionId)) {
            File[] reports = dir.listFiles(f -> f.getName().endsWith(".txt"));
            if (reports == null || reports.length == 0) {
                deleteTree(dir);
            }
        }
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }
}
