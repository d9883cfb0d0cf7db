package app.mlite;

import android.os.FileObserver;

import java.io.File;

/** Watches one log file (the ANR trace file) and logs when something is written to it. */
public final class LogFileObserver extends FileObserver {
    public final File file;

    public LogFileObserver(File file) {
        super(file.getPath(), FileObserver.CLOSE_WRITE);
        this.file = file;
    }

    @Override
    public void onEvent(int event, String path) {
        if ((event & FileObserver.CLOSE_WRITE) != 0) {
            Logger.info("MLiteANRDetection", "ANR trace written to %s", file);
        }
    }
}
