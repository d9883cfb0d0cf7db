package app.mlite;

import java.io.File;
import java.util.Comparator;

/** Orders log files newest first, so the oldest come last (and are the ones trimmed). */
public final class LogFileComparator implements Comparator<File> {
    @Override
    public int compare(File a, File b) {
        return Long.compare(b.lastModified(), a.lastModified());
    }
}
