package app.mlite;

import java.io.File;
import java.io.FileFilter;

/** Accepts the files of a file logger: its live log and its archives. */
public final class LogFileFilter implements FileFilter {
    public final SimpleFileLogger logger;

    public LogFileFilter(SimpleFileLogger logger) {
        this.logger = logger;
    }

    @Override
    public boolean accept(File file) {
        return file.isFile() && file.getName().matches(logger.logFileRegex);
    }
}
