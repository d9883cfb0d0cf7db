/*
 * Appends timestamped, level-tagged text lines to one log file under the app's files directory,
 * and rotates that file into numbered gzip archives once it grows past a size limit. initialize
 * lazily creates the logs directory, deletes all logs when the stored sanitized-logs version
 * differs, opens the file in append mode, wraps System.err around the channel and writes a
 * build-info header. postLog filters by level and either writes inline on the logger thread or
 * queues a pooled item for it. appendToFile encodes each line under writeLock and a FileLock, then
 * may call scheduleRotationIfNeeded, which hands a task to the executor. rotateLog closes the
 * channel, renames and compresses the file, prunes old files beyond maxFiles and reopens through
 * initialize.
 */
package app.mlite;

import android.content.Context;
import android.util.Log;

import com.facebook.common.stringformat.StringFormatUtil;
import com.facebook.liblite.log.filelogger.SimpleFileLogger$2;
import com.facebook.liblite.log.filelogger.SimpleFileLogger$LoggerThread;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;
import java.nio.charset.CodingErrorAction;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * logDir, logFile and channel are filled in by initialize, so none is usable before the first
 * successful initialize call. Appends, initialization and rotation all take writeLock, while
 * initialize, deletion, compression and rotation also synchronize on this.
 */
public final class SimpleFileLogger extends AbstractLogger {

    private static final String FILE_LOGGER_TAG = "SimpleFileLogger";
    public final Context context;
    public final String logsDirName;
    public final String logExtension;
    public final String logPrefix;
    public final boolean fileLoggingEnabled;
    public final long buildTime;
    public final LogSettings rotationPolicy;
    public final ConfigStore prefs;
    public final int sanitizedLogsVersion;
    public final long maxFileSize;
    public final boolean includeTimezone;
    /**
     * 64 * 64 = 4096 bytes, reused for every line while writeLock is held; a line that encodes to
     * more bytes is written in several passes of the encode loop.
     */
    public final ByteBuffer writeBuffer = ByteBuffer.allocate(64 * 64);
    public final Executor executor;
    /**
     * Constructed with this logger; postLog compares the calling thread against it and puts queued
     * items on its queue.
     */
    public final SimpleFileLogger$LoggerThread loggerThread = new SimpleFileLogger$LoggerThread(this);
    /**
     * Shared by every append, so it is only used while writeLock is held and is reset before each
     * line.
     */
    public final CharsetEncoder encoder = Charset.defaultCharset().newEncoder();
    /**
     * Reentrant, because initialize and rotateLog call logMessage while already holding it and
     * appendToFile takes it again. It is fair, so waiting writers acquire it in arrival order.
     */
    public final Lock writeLock = new ReentrantLock(true);
    /**
     * Taken only inside rotateLog, nested between the monitor on this and writeLock.
     */
    public final Object rotateLock = new Object();
    /**
     * Set true only at the end of a successful initialize, after the channel is open; rotateLog
     * leaves it true while the channel is closed, so callers also check channel.isOpen().
     */
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Claimed with getAndSet in scheduleRotationIfNeeded and cleared near the end of rotateLog, so
     * at most one rotation is scheduled at a time.
     */
    public final AtomicBoolean rotating = new AtomicBoolean(false);
    public final String logFileName;
    public final String logFileRegex;
    public File logDir;
    public File logFile;
    public final int maxFiles;
    public final int retentionDays;
    /**
     * Opened in append mode by initialize, closed by rotateLog and replaced on the next
     * initialize.
     */
    public FileChannel channel = null;

    public static final LogSettings DEFAULT_SETTINGS = new DefaultLogSettings();

    public SimpleFileLogger(
            Context context,
            Executor executor,
            String logPrefix,
            ConfigSource configSource,
            boolean fileLoggingEnabled,
            int maxFiles,
            int retentionDays,
            LogSettings rotationPolicy
    ) {
        // Only stores configuration; no directory or file is touched until initialize runs on the
        // first write, cleanOldLogs or rotateLog.
        this.context = context;
        this.executor = executor;
        this.logsDirName = "logs";
        this.logExtension = "log";
        this.logPrefix = logPrefix;
        this.fileLoggingEnabled = fileLoggingEnabled;
        // Constant that initialize writes as the build-time field of each header line.
        this.buildTime = 1614568268488L;
        this.rotationPolicy = rotationPolicy;
        // The "cold_start" store holds the sanitized_logs_version value that initialize compares
        // with sanitizedLogsVersion.
        this.prefs = configSource.getStore("cold_start");
        // When the stored value (default 1) differs from this, initialize deletes every log file
        // once and then stores this value.
        this.sanitizedLogsVersion = 2;
        // 4 * 1024 * 1024 = 4,194,304 bytes; a log file longer than this triggers rotation.
        this.maxFileSize = 4 * 1024 * 1024;
        this.includeTimezone = true;
        this.maxFiles = maxFiles;
        this.retentionDays = retentionDays;
        // need to use the prefix in these regex patterns
        this.logFileName = StringUtils.concat(logPrefix, ".", logExtension);
        // With prefix "app" this gives the pattern "app.*\.log.*", matching both "app.log" and
        // rotated names such as "app-D.3.log.gz".
        this.logFileRegex = StringUtils.concat(logPrefix, ".*\\.", logExtension, ".*");
    }

    /**
     * Writes under the logger's own tag, bypassing both the level filter in postLog and the queue.
     */
    public static void logMessage(SimpleFileLogger logger, int level, String msg) {
        appendToFile(logger, level, FILE_LOGGER_TAG, msg);
    }

    /**
     * Synchronous write on the calling thread; if initialization fails, the message is dropped
     * after two error lines go to logcat.
     */
    public static void appendToFile(SimpleFileLogger logger, int level, String tag, String msg) {
        // Short-circuits so initialize is only called while the flag is false; initialize
        // re-checks under its own locks.
        if (!logger.initialized.get() && !logger.initialize()) {
            Log.println(Log.ERROR, FILE_LOGGER_TAG, "Failed to initialize file based logger");
            Log.println(
                    Log.ERROR,
                    FILE_LOGGER_TAG,
                    StringUtils.concat(
                            "Failed to start file based logger using implementation ",
                            logger.getClass().getName()));
            return;
        }

        StringBuilder logBuilder = new StringBuilder();

        // Builds "yyyy-MM-dd HH:mm:ss.SSS " by hand with zero padding, reading each field from one
        // Calendar snapshot.
        Calendar cal = Calendar.getInstance();
        logBuilder.append(cal.get(Calendar.YEAR));
        logBuilder.append('-');
        // Calendar.MONTH is zero-based, so index 2 prints as "03".
        if (cal.get(Calendar.MONTH) + 1 < 10) {
            logBuilder.append('0');
        }
        logBuilder.append(cal.get(Calendar.MONTH) + 1);
        logBuilder.append('-');
        if (cal.get(Calendar.DATE) < 10) {
            logBuilder.append('0');
        }
        logBuilder.append(cal.get(Calendar.DATE));
        logBuilder.append(' ');
        if (cal.get(Calendar.HOUR_OF_DAY) < 10) {
            logBuilder.append('0');
        }
        logBuilder.append(cal.get(Calendar.HOUR_OF_DAY));
        logBuilder.append(':');
        if (cal.get(Calendar.MINUTE) < 10) {
            logBuilder.append('0');
        }
        logBuilder.append(cal.get(Calendar.MINUTE));
        logBuilder.append(':');
        if (cal.get(Calendar.SECOND) < 10) {
            logBuilder.append('0');
        }
        logBuilder.append(cal.get(Calendar.SECOND));
        logBuilder.append('.');
        // Pads milliseconds to three digits: 7 becomes "007" and 45 becomes "045".
        if (cal.get(Calendar.MILLISECOND) < 10) {
            logBuilder.append("00");
        } else if (cal.get(Calendar.MILLISECOND) < 100) {
            logBuilder.append('0');
        }
        logBuilder.append(cal.get(Calendar.MILLISECOND));
        logBuilder.append(' ');

        if (logger.includeTimezone) {
            // Zone plus daylight offset in milliseconds, e.g. -18,000,000 gives -300 minutes,
            // printed as '-' then "05" and "00", so "-0500 "; 19,800,000 gives 330 minutes,
            // printed as "+0530 ".
            long offsetMillis = cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET);
            long offsetMinutes = TimeUnit.MILLISECONDS.toMinutes(offsetMillis);
            if (offsetMinutes < 0) {
                logBuilder.append('-');
                offsetMinutes *= -1;
            } else {
                logBuilder.append('+');
            }
            long offsetHours = TimeUnit.MINUTES.toHours(offsetMinutes);
            if (offsetHours < 10) {
                logBuilder.append('0');
            }
            logBuilder.append(offsetHours);

            // Minutes left after whole hours, taken after the sign was stripped, so it is never
            // negative.
            long remainMinutes = offsetMinutes % 60;
            if (remainMinutes < 10) {
                logBuilder.append('0');
            }
            logBuilder.append(remainMinutes);
            logBuilder.append(' ');
        }

        // Completes the line as "LEVEL/tag: message" plus a newline, using LogLevelNames.nameOf
        // for the level text.
        logBuilder
                .append(LogLevelNames.nameOf(level))
                .append("/")
                .append(tag)
                .append(": ")
                .append(msg)
                .append("\n");

        // Append the line to the end of the file while holding both the write lock and a file lock.
        CoderResult result = CoderResult.OVERFLOW;
        // writeLock orders threads in this process; it is needed because FileChannel.lock throws
        // OverlappingFileLockException if this JVM already holds an overlapping lock on the file.
        logger.writeLock.lock();
        try {
            FileLock fileLock = null;
            try {
                // Blocks until an exclusive lock on the whole file is granted.
                fileLock = logger.channel.lock();
                // Moves to the current end of the file so the line lands after anything appended
                // since the last write.
                logger.channel.position(logger.channel.size());
                FileChannel channel = logger.channel;
                final CharsetEncoder encoder = logger.encoder;
                ByteBuffer outBuffer = logger.writeBuffer;
                CharBuffer inBuffer = CharBuffer.wrap(logBuilder);
                // The reset clears state left by the previous line, whose encode call was made
                // with end-of-input set.
                encoder.reset();
                encoder
                        .onMalformedInput(CodingErrorAction.REPLACE)
                        .onUnmappableCharacter(CodingErrorAction.REPLACE);
                outBuffer.clear();
                // result starts as OVERFLOW so the loop runs at least once. Each pass encodes up
                // to 4096 bytes, flips the buffer, writes it and clears it, and the loop stops
                // when the encoder reports underflow. A line that encodes to 10,000 bytes is
                // written as 4096, 4096 and 1808 bytes.
                while (result.isOverflow()) {
                    result = encoder.encode(inBuffer, outBuffer, true);
                    outBuffer.flip();
                    if (result.isError()) {
                        // throwException raises a CharacterCodingException, an IOException
                        // subclass, so it ends up in the catch below.
                        result.throwException();
                    }
                    channel.write(outBuffer);
                    outBuffer.clear();
                }
            } finally {
                // Released only when it was acquired, including when the write or encoding failed.
                if (fileLock != null) {
                    fileLock.release();
                }
            }
        } catch (IOException ioException) {
            // Write failures are only reported to logcat; the line is lost and nothing is thrown
            // to the caller.
            Log.println(
                    Log.ERROR,
                    FILE_LOGGER_TAG,
                    StringUtils.concat(
                            "IOException while logging ",
                            "\n",
                            Log.getStackTraceString(ioException)));
        } finally {
            logger.writeLock.unlock();
        }

        // Schedule a rotation once the file has grown too big.
        boolean isRotating = logger.rotating.get();
        // A cheap pre-check; scheduleRotationIfNeeded re-checks size and claims the flag
        // atomically. The rotation policy's shouldRotate gates only this path.
        if (isRotating == false) {
            if (logger.logFile != null
                    && logger.logFile.length() > logger.maxFileSize
                    && logger.rotationPolicy.shouldRotate()) {
                logger.scheduleRotationIfNeeded();
            }
        }
    }

    /**
     * Entry point for normal logging: drops lines below the current level, writes inline on the
     * logger thread and otherwise hands the line to that thread's queue.
     */
    public static void postLog(
            SimpleFileLogger logger,
            int level,
            String tag,
            String msg
    ) {
        // For example, with the level set to Log.INFO (4), a Log.DEBUG (3) line is dropped here.
        if (level < logger.getLogLevel()) {
            return;
        }
        final Thread currentThread = Thread.currentThread();
        final SimpleFileLogger$LoggerThread loggerThread = logger.loggerThread;
        // The logger thread writes its own lines inline instead of putting them on the queue that
        // it consumes.
        if (currentThread == loggerThread) {
            appendToFile(logger, level, tag, msg);
            return;
        }
        if (currentThread == loggerThread) {
            SimpleFileLogger threadLogger = loggerThread.logger;
            logMessage(threadLogger, Log.WARN, "postLog called on the logging thread. Next log will be out of order.");
            appendToFile(threadLogger, level, tag, msg);
            return;
        }
        // Reuse a pooled item when one is available.
        PooledLogItem item;
        // The pool is a static list shared by all threads and guarded by the class lock; the last
        // item is reused, or a new one is made when the pool is empty.
        synchronized (PooledLogItem.class) {
            ArrayList pool = PooledLogItem.pool;
            if (!pool.isEmpty()) {
                item = (PooledLogItem) pool.remove(pool.size() - 1);
            } else {
                item = new PooledLogItem();
            }
            item.level = level;
            item.tag = tag;
            item.message = msg;
        }
        if (currentThread == loggerThread) {
            logMessage(loggerThread.logger, Log.ERROR, "Cannot add a log item from the logging thread, attempting to crash");
            throw new AssertionError("Cannot add a log item from the logging thread");
        }
        boolean wasInterrupted = false;
        // put is retried until it succeeds, so an interrupt never loses the line; the interrupt is
        // remembered and restored on the thread afterwards.
        while (true) {
            try {
                loggerThread.queue.put(item);
                break;
            } catch (InterruptedException e) {
                wasInterrupted = true;
            }
        }
        if (wasInterrupted) {
            currentThread.interrupt();
        }
    }

    /**
     * Returns true once the channel is open and the header is written; it returns false, leaving
     * initialized false, when the directory can't be created or the file can't be opened.
     */
    private synchronized boolean initialize() {
        // Fast path. The isOpen check makes a channel closed by rotateLog fall through, so the
        // same call reopens the file.
        if (initialized.get()
                && channel != null
                && channel.isOpen()) {
            return true;
        }

        Log.println(Log.INFO, FILE_LOGGER_TAG, "init called");

        // Holding writeLock keeps appends from running while the channel is being replaced.
        writeLock.lock();
        try {
            // Re-checked under writeLock in case another path finished initialization in the
            // meantime.
            if (initialized.get()
                    && channel != null
                    && channel.isOpen()) {
                logMessage(this, Log.VERBOSE, "init called when logger is already initialized");
                return true;
            }
            // create a new subdirectory for the logs
            final Context context = this.context;
            final String dirName = this.logsDirName;

            File logDir = new File(context.getFilesDir(), dirName);
            this.logDir = logDir;
            boolean succeeded = true;
            // Three cases: an existing directory is kept, a plain file with that name is deleted
            // and replaced by a directory, and a missing path is created with mkdirs.
            if (logDir.exists() && logDir.isDirectory()) {
                Log.println(
                        Log.VERBOSE,
                        FILE_LOGGER_TAG,
                        StringUtils.concat("createDir/directory-already-exists ", logDir.getAbsolutePath()));
            } else if (logDir.exists() && !logDir.isDirectory()) {
                Log.println(
                        Log.WARN,
                        FILE_LOGGER_TAG,
                        StringUtils.concat("createDir/file-exists-but-not-directory ", logDir.getAbsolutePath()));
                succeeded = logDir.delete();
                if (!succeeded) {
                    Log.println(
                            Log.ERROR,
                            FILE_LOGGER_TAG,
                            StringUtils.concat("createDir/file-exists-but-not-directory/failed-to-delete ", logDir.getAbsolutePath()));
                } else {
                    succeeded = logDir.mkdirs();
                }
            } else {
                succeeded = logDir.mkdirs();
            }
            if (!succeeded) {
                return false;
            }
            logFile = new File(logDir, logFileName);

            // handle log migration and current build
            final ConfigStore prefs = this.prefs;
            // Defaults to 1 when nothing is stored, so with sanitizedLogsVersion 2 the first run
            // deletes the existing logs.
            final int oldVersion = prefs.getInt("sanitized_logs_version", 1);
            final int currentVersion = this.sanitizedLogsVersion;
            if (oldVersion != currentVersion) {
                Log.println(Log.INFO, FILE_LOGGER_TAG, "Sanitizing logs");
                // an age of -1 deletes every log file
                boolean success = deleteOldLogs(-1) && deleteFile(logFile);
                if (success) {
                    Log.println(Log.INFO, FILE_LOGGER_TAG, "Log sanitizing complete");
                } else {
                    Log.println(
                            Log.ERROR,
                            FILE_LOGGER_TAG,
                            "Log sanitizing failed. This should never happen");
                }
                // The new version is stored even when deletion failed, so the deletion is
                // attempted only once per version change.
                final PrefsEditor editor = prefs.edit();
                editor.putInt("sanitized_logs_version", currentVersion);
                editor.commit(0);
            }

            try {
                File logFile = this.logFile;
                // Append mode keeps earlier content; the channel taken from this stream is then
                // used for all writes.
                FileOutputStream out = new FileOutputStream(
                        logFile, true);
                Log.println(
                        Log.INFO,
                        FILE_LOGGER_TAG,
                        StringUtils.concat(
                                "Starting logging to ",
                                logFile.getAbsolutePath()));
                channel = out.getChannel();
            } catch (FileNotFoundException notFound) {
                return false;
            }

            // mirror stderr into the log file
            OutputStream stderrRedirectStream = Channels.newOutputStream(channel);
            PrintStream oldStream = System.err;
            // Wraps both the previous System.err and a stream over the log channel; the
            // PrintStream autoflushes.
            StderrRedirectStream oldOut = new StderrRedirectStream(oldStream, stderrRedirectStream);
            PrintStream newPrintStream = new PrintStream(oldOut, true);
            System.setErr(newPrintStream);
            // Set before the header is written, so the logMessage call below goes straight to
            // appendToFile without re-entering initialize.
            this.initialized.set(true);
            // An existing file already over the limit gets its rotation scheduled right away.
            if (!this.rotating.get() && this.logFile.length() > this.maxFileSize) {
                this.scheduleRotationIfNeeded();
            }
            // Write metadata about the build now.
            long logFileStartTimestamp = this.buildTime;
            StringBuilder buildInfoLogBuilder = new StringBuilder("==== Logfile ");
            AppBuildInfo.load(context);
            buildInfoLogBuilder.append(" build-version=").append(AppBuildInfo.versionName);
            AppBuildInfo.load(context);
            buildInfoLogBuilder.append(" versionCode=").append(AppBuildInfo.versionCode);
            buildInfoLogBuilder.append(" build-time=").append(logFileStartTimestamp);
            buildInfoLogBuilder.append(" timezone=");
            Calendar cal = Calendar.getInstance();
            // Offset in whole minutes. For +330 this gives absHours 5, absMinutes 30 and '+', so
            // "+0530"; for -300 it gives -5 hours, so "-0500".
            int offset = (cal.get(Calendar.ZONE_OFFSET) +
                    cal.get(Calendar.DST_OFFSET)) / 60000;
            int absHours = Math.abs(offset / 60);
            int absMinutes = Math.abs(offset % 60);
            char signChar = offset / 60 > 0 ? '+' : '-';
            buildInfoLogBuilder.append(StringFormatUtil.formatStrLocaleSafe("%c%02d%02d", signChar, absHours, absMinutes));
            buildInfoLogBuilder.append(" ====");

            // Runs while writeLock is still held, which the reentrant lock permits when
            // appendToFile locks it again.
            logMessage(this, Log.INFO, buildInfoLogBuilder.toString());
        } finally {
            writeLock.unlock();
        }

        return true;
    }

    /**
     * Deletes files accepted by LogFileFilter whose modification time is more than age
     * milliseconds away from now, returning true only if every deletion succeeded. A missing
     * directory counts as success and a failed listing as failure.
     */
    private synchronized boolean deleteOldLogs(long age) {
        if (!logDir.exists()) {
            log(Log.INFO, FILE_LOGGER_TAG, "Log dir " + logDir + " does not exist, nothing to delete");
            return true;
        }
        File[] allLogFiles = this.logDir.listFiles(new LogFileFilter(this));
        if (allLogFiles == null) {
            return false;
        }
        boolean success = true;
        for (File logFile: allLogFiles) {
            long lastModified = logFile.lastModified();
            long now = System.currentTimeMillis();
            // Absolute distance, so a file stamped in the future also counts as old. With age -1
            // every file qualifies, because the distance is never negative.
            long fileAge = Math.abs(lastModified - now);
            if (fileAge > age) {
                success &= deleteFile(logFile);
            }
        }
        return success;
    }

    /**
     * A missing file counts as deleted; each outcome is logged at its own level.
     */
    public static boolean deleteFile(File file) {
        if (!file.exists()) {
            Log.println(
                    Log.DEBUG,
                    FILE_LOGGER_TAG,
                    StringFormatUtil.formatStrLocaleSafe("deleteFile/File does not exist: %s", file));
            return true;
        }
        boolean success = file.delete();
        if (!success) {
            Log.println(
                    Log.WARN,
                    FILE_LOGGER_TAG,
                    StringFormatUtil.formatStrLocaleSafe("deleteFile/File failed to delete file: %s", file));
        } else {
            Log.println(
                    Log.INFO,
                    FILE_LOGGER_TAG,
                    StringFormatUtil.formatStrLocaleSafe("deleteFile/File deleted: %s", file));
        }
        return success;
    }

    /**
     * Writes a gzip copy named source plus ".gz" next to source and leaves source in place;
     * rotateLog deletes it afterwards.
     */
    private boolean compressFile(File source) {
        synchronized (this) {
            boolean success = true;

            File dir = source.getParentFile();
            String originalName = source.getName();
            String compressedName = StringUtils.concat(originalName, ".gz");
            File dest = new File(dir, compressedName);

            Log.println(
                    Log.DEBUG,
                    FILE_LOGGER_TAG,
                    StringFormatUtil.formatStrLocaleSafe("Compress file: %s -> %s", source, dest));

            long sourceSize = source.length();
            // Both streams are closed by try-with-resources. The logged ratio is compressed size
            // over original size, e.g. 419,430 over 4,194,304 gives 0.10, and -1.0 for an empty
            // source.
            try (InputStream bufferedReader = new BufferedInputStream(new FileInputStream(source));
                 OutputStream compressor = new GzipCompressingStream(new FileOutputStream(dest))) {
                StreamUtils2.copy(bufferedReader, compressor, null);
                compressor.flush();
                Log.println(
                        Log.DEBUG,
                        FILE_LOGGER_TAG,
                        StringFormatUtil.formatStrLocaleSafe(
                                "Compress file: %s (%,d bytes) -> %s (%,d bytes) " +
                                    "Compression ratio: %.2f",
                                source,
                                sourceSize,
                                dest,
                                dest.length(),
                                sourceSize > 0 ? dest.length() * 1.0 / sourceSize : -1.0));
            } catch (IOException ioException) {
                // Any IOException from opening, copying or flushing ends up here and makes the
                // method return false.
                Log.println(
                        Log.ERROR,
                        FILE_LOGGER_TAG,
                        StringUtils.concat(
                                "Failed to open FileInputStream into " + source,
                                "\n",
                                Log.getStackTraceString(ioException)));
                return false;
            }

            Log.println(Log.DEBUG, FILE_LOGGER_TAG, "Log compression successful");
            return success;
        }
    }


    /**
     * Returns the current log file if it exists, otherwise the most recently modified file
     * accepted by LogFileFilter, or null if there is none. It relies on logDir having been set by
     * initialize.
     */
    public final synchronized File getLatestLogFile() {
        final File currentFile = this.logFile;
        if (currentFile != null && currentFile.exists()) {
            return currentFile;
        }
        // otherwise pick the most recently modified log file
        final File[] logFiles = this.logDir.listFiles(new LogFileFilter(this));
        if (logFiles == null || logFiles.length == 0) {
            return null;
        } else {
            File currentLatestFile = logFiles[0];
            // Linear scan; on equal modification times the file listed first is kept.
            for (int i = 1, len = logFiles.length; i < len; ++i) {
                File file = logFiles[i];
                long lastModified = file.lastModified();
                if (lastModified > currentLatestFile.lastModified()) {
                    currentLatestFile = file;
                }
            }
            return currentLatestFile;
        }
    }

    /**
     * Returns without doing anything when there is no file, the file is within maxFileSize, or a
     * rotation is already claimed; getAndSet makes sure only one caller proceeds. The flag stays
     * set until rotateLog clears it.
     */
    public final synchronized void scheduleRotationIfNeeded() {
        if (logFile == null
                || logFile.length() <= maxFileSize
                || rotating.getAndSet(true)) {
            return;
        }
        logMessage(
            this,
            Log.INFO,
            StringFormatUtil.formatStrLocaleSafe(
                "Scheduling rotation of logs, file %s is too big: %,d bytes",
                logFile,
                logFile.length()));
        executor.execute(new SimpleFileLogger$2(this));
    }

    /**
     * Initializes first if needed, then deletes logs older than the retention window; for example,
     * 7 days converts to 604,800,000 ms.
     */
    public final synchronized boolean cleanOldLogs() {
        if (!initialized.get()) {
            final boolean success = initialize();
            if (!success) {
                return false; // initialization failed
            }
        }
        final long longevityMS = TimeUnit.MILLISECONDS.convert(retentionDays, TimeUnit.DAYS);
        return deleteOldLogs(longevityMS);
    }


    @Override
    public final void setLogLevel(int logLevel) {
        // The change is logged through logMessage, which skips the level filter, so it is recorded
        // even if the new level would filter INFO.
        String logLevelName = LogLevelNames.nameOf(logLevel);
        logMessage(this, Log.INFO, StringUtils.concat("Setting log level to ", logLevelName));
        super.setLogLevel(logLevel);
    }

    /**
     * Locks are taken in the order this, rotateLock, writeLock, and no append can run while the
     * file is renamed and replaced. Returns whether renaming, compressing and removing the
     * uncompressed copy all succeeded.
     */
    public final boolean rotateLog() {
        boolean success;
        synchronized (this) {
            AnrDetectionSetup.start();

            Log.println(Log.DEBUG, FILE_LOGGER_TAG, "rotate log file");
            if (initialized.get() || initialize()) {
                synchronized (rotateLock) {
                    // release the log from writing
                    writeLock.lock();
                    try {
                        try {
                            // After closing, initialize no longer sees an open channel, so its
                            // later calls open a fresh file.
                            channel.close();
                        } catch (IOException ioException) {
                            return false;
                        }
                        // generate filename of compressed name
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                        String today = format.format(new Date());
                        // prefix is the log prefix plus "-" plus the current yyyy-MM-dd day, here
                        // called D; leftPosition skips the '.' that follows it in rotated names.
                        String prefix = StringFormatUtil.formatStrLocaleSafe("%s-%s", logPrefix, today);
                        final int prefixLen = prefix.length();
                        final File parent = logFile.getParentFile();
                        final int leftPosition = prefixLen + 1;
                        if (parent == null) {
                            return false;
                        }
                        final File[] files = parent.listFiles();
                        if (files == null) {
                            return false;
                        }
                        int compressedFileMaxSequence = 0;
                        // Finds the highest sequence already used for this day. For
                        // "app-D.3.log.gz", indexOf(".log") marks the end and the substring
                        // between leftPosition and it is "3".
                        for (File file : files) {
                            String filename = file.getName();
                            if (filename.startsWith(prefix)) {
                                try {
                                    int suffixIdx = filename.indexOf(StringUtils.concat(".", logExtension));
                                    // With no ".log" in the name, everything after the prefix and
                                    // dot is parsed as the number.
                                    if (suffixIdx < 0) {
                                        suffixIdx = filename.length();
                                    }
                                    final int currentSequence =
                                            Integer.parseInt(filename.substring(
                                                    leftPosition,
                                                    suffixIdx));
                                    if (currentSequence > compressedFileMaxSequence) {
                                        compressedFileMaxSequence = currentSequence;
                                    }
                                } catch (NumberFormatException numberFormatException) {
                                    // A same-day file whose sequence part isn't a number, such as
                                    // "app-D.x.log", is deleted rather than stopping the rotation.
                                    Log.println(
                                        Log.WARN,
                                        FILE_LOGGER_TAG,
                                        StringUtils.concat(
                                            StringUtils.concat("Unexpected filename: ", file.getAbsolutePath()),
                                            "\n",
                                            Log.getStackTraceString(numberFormatException)));
                                    if (!file.delete()) {
                                        Log.println(
                                            Log.WARN,
                                            FILE_LOGGER_TAG,
                                            StringUtils.concat("Failed to delete unexpected file: ", file.getAbsolutePath()));
                                    } else {
                                        Log.println(
                                            Log.INFO,
                                            FILE_LOGGER_TAG,
                                            StringUtils.concat("Deleted unexpected file: ", file.getAbsolutePath()));
                                    }
                                }
                            }
                        }
                        // Add the next sequence to the log file
                        String compressedFilename = StringFormatUtil.formatStrLocaleSafe(
                                "%s.%d.%s",
                                prefix,
                                (compressedFileMaxSequence + 1),
                                logExtension);
                        File compressedFile = new File(
                                parent,
                                compressedFilename);
                        String compressedFilepath = compressedFile.getAbsolutePath();
                        if (compressedFilepath == null) {
                            return false;
                        }

                        Log.println(Log.DEBUG, FILE_LOGGER_TAG, StringFormatUtil.formatStrLocaleSafe("Renaming %s to %s", logFile, compressedFilepath));
                        File targetFile = new File(compressedFilepath);
                        // && short-circuits, so compression is skipped when the rename fails; on
                        // success the uncompressed renamed copy is deleted, leaving only
                        // "app-D.4.log.gz".
                        success = (
                                (logFile.renameTo(targetFile))
                                        && this.compressFile(targetFile));
                        if (success) success = targetFile.delete();

                        // if there are more log files than maxFiles,
                        // delete the ones sorted past maxFiles
                        if (!initialize()) {
                            Log.println(Log.INFO, FILE_LOGGER_TAG, "SimpleFileLogger is not initialized, nothing to delete");
                        } else if (logDir.exists()) {
                            File[] logFiles = logDir.listFiles(new LogFileFilter(this));
                            if (logFiles == null) {
                                Log.println(
                                        Log.WARN,
                                        FILE_LOGGER_TAG,
                                        "Log dir " + logDir + " returned null file list, nothing to delete");
                            } else {
                                int fileCount = logFiles.length;
                                int maxFiles = this.maxFiles;
                                if (fileCount <= maxFiles) {
                                    logMessage(
                                            this,
                                            Log.INFO,
                                            "Log dir " + logDir + " has only " + fileCount
                                                    + " files, less than maximum allowed files "
                                                    + maxFiles + ", nothing to delete");
                                } else {
                                    // Sorts with LogFileComparator and deletes the entries past
                                    // index maxFiles - 1; with 12 files and maxFiles 10, indices
                                    // 11 and 10 are removed. Which files those are depends on the
                                    // comparator's order.
                                    Arrays.sort(logFiles, new LogFileComparator());
                                    for (int i = fileCount - 1; i >= maxFiles; i--) {
                                        deleteFile(logFiles[i]);
                                    }
                                }
                            }
                        } else {
                            Log.println(Log.INFO, FILE_LOGGER_TAG, "Log dir " + logDir + " does not exist, nothing to delete");
                        }
                        // allow the rotate scheduling
                        rotating.set(false);
                        // reopen the log file
                        initialize();
                        // Written to the newly opened file, since initialize has already run
                        // again.
                        logMessage(this, Log.INFO, "Log file rotated");
                    } finally {
                        writeLock.unlock();
                    }
                }
            } else {
                success = false;
            }
            // Reported to logcat only; success is false when initialization failed before anything
            // was rotated.
            Log.println(Log.INFO, FILE_LOGGER_TAG, StringUtils.concat("Rotate result: ", success));
        }
        return success;
    }
}
