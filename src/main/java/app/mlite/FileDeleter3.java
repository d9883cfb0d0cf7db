/*
 * Deletes a file through TempFiles. If the file exists and its path contains the bug reports
 * folder name, its whole parent directory is first passed to FileDeleter.
 */
package app.mlite;

import java.io.File;

public final class FileDeleter3 {

    public static void deleteFile(File file) {
        // The labeled block runs once. A break skips only the directory delete, and the TempFiles
        // call after it always runs.
        layerboundary: do {
            if (!file.exists()) {
                break layerboundary;
            }
            if (!file.getPath().contains("mlite_bug_reports")) {
                break layerboundary;
            }
            String dirPath = file.getParent();
            FileDeleter.delete(new File(dirPath), null);
        } while (false);

        TempFiles.delete(file, true);
    }

}
