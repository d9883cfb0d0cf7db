package app.mlite;

import android.util.Log;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Owns the app's file logger ("mlite.log" under the files directory): its newest log file goes
 * with crash reports, and the daily tasks rotate it and delete expired archives.
 */
public final class ClassUsageUploader {
    public static final String LOG_PREFIX = "mlite";
    public static final int MAX_FILES = 5;
    public static final int RETENTION_DAYS = 7;

    private static ClassUsageUploader instance;

    public final SimpleFileLogger logger;

    private ClassUsageUploader() {
        Executor executor = Executors.newSingleThreadExecutor();
        ConfigSource prefs = new ConfigSource() {
            @Override
            public ConfigStore getStore(String name) {
                return SharedPrefsProvider.getStore(name);
            }
        };
        this.logger = new SimpleFileLogger(AppContextProvider.getContext(), executor, LOG_PREFIX, prefs,
            true, MAX_FILES, RETENTION_DAYS, SimpleFileLogger.DEFAULT_SETTINGS);
        // The logger opens its file, and learns its directory, on its first line: before it a
        // start's crash upload would find no log directory to look in.
        SimpleFileLogger.logMessage(logger, Log.INFO, "File logger started");
    }

    public static synchronized ClassUsageUploader getInstance() {
        if (instance == null) {
            instance = new ClassUsageUploader();
        }
        return instance;
    }

    public static ClassUsageUploader get() {
        return getInstance();
    }

    /** The newest log file, sent along with crash reports; null when there is none. */
    public File getCrashDirectory() {
        return logger.getLatestLogFile();
    }

    /** On going to the background: a log file that has outgrown its size is rotated, ready to go with reports. */
    public void upload() {
        logger.scheduleRotationIfNeeded();
    }

    public boolean rotateLogs() {
        return logger.rotateLog();
    }

    public boolean deleteExpiredLogFiles() {
        return logger.cleanOldLogs();
    }
}
