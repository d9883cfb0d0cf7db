/*
 * Records a Java crash once and then passes it to the previous default handler. For the first
 * exception it writes a stack trace to the crash config's data store. It then builds JSON metadata
 * into the metadata store: the exception's own entries or, for SQL errors with a feature flag on,
 * the table holding the largest rowid. It also notifies the app state logger, logs the error and,
 * on OutOfMemoryError, logs memory usage, with each step in its own try so one failure does not
 * stop the next. Last, queued file-log messages are drained and forced to disk, and the default
 * handler runs in the finally block.
 */
package app.mlite;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Debug;
import android.util.JsonWriter;
import android.util.Log;

import androidx.collection.ArrayMap;

import com.facebook.common.stringformat.StringFormatUtil;
import com.facebook.liblite.log.filelogger.SimpleFileLogger$LoggerThread;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.channels.FileLock;
import java.util.concurrent.locks.Lock;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Checked and set by CrashReporter.install under the CrashHandler class lock, so a second
     * install attempt is refused.
     */
    public static boolean installed;
    /**
     * Previous default handler; the finally block hands it every exception, whether recorded or
     * not, so the handler chain continues.
     */
    public final Thread.UncaughtExceptionHandler defaultHandler;
    public final CrashConfig crashConfig;
    /**
     * Set under this object's lock and never reset, so a later or concurrent exception is only
     * logged as a warning, not recorded.
     */
    public boolean handling;

    public CrashHandler(Thread.UncaughtExceptionHandler uncaughtExceptionHandler, CrashConfig crashConfig) {
        this.defaultHandler = uncaughtExceptionHandler;
        this.crashConfig = crashConfig;
    }

    public final void uncaughtException(Thread thread, Throwable th) {
        synchronized (this) {
            try {
                if (this.handling) {
                    Logger.warn("MLiteUncaughtExceptionHandler", "Not recording subsequent crash: %s", th);
                    return;
                }
                this.handling = true;
                try {
                    // reportSoftError raises SoftErrorSignal when a fatal soft-error report times
                    // out; the recording steps are skipped for it, but the log flush below still
                    // runs.
                    if (!(th instanceof SoftErrorSignal)) {
                        try {
                            ThrowableStackPrinter throwableStackPrinter = new ThrowableStackPrinter(th);
                            // The stack trace and the metadata are each written while holding the
                            // crashConfig lock, keeping out other code that locks it.
                            synchronized (this.crashConfig) {
                                this.crashConfig.mData.write(new StackTraceWriter(throwableStackPrinter));
                            }
                        } catch (Throwable th2) {
                            Logger.error("MLiteUncaughtExceptionHandler", th2, "Failed to write crash data");
                        }
                        try {
                            ArrayMap arrayMap = null;
                            // Exceptions implementing MetadataProvider fill the map themselves; if
                            // neither branch applies, arrayMap stays null when passed to
                            // MetadataWriter.
                            if (th instanceof MetadataProvider) {
                                ArrayMap arrayMap2 = new ArrayMap();
                                ((MetadataProvider) th).populateMetadata(arrayMap2);
                                arrayMap = arrayMap2;
                            } else if (((th instanceof SQLException) || ((th instanceof RuntimeException) && (th.getCause() instanceof SQLException))) && ComposerFeatureFlags.isEnabled(43, false)) {
                                ArrayMap arrayMap3 = new ArrayMap();
                                try {
                                    // Flag value 1 is SQLiteDatabase.OPEN_READONLY, so this probe
                                    // only reads the app database at its resolved path.
                                    SQLiteDatabase openDatabase = SQLiteDatabase.openDatabase(AppContextProvider.getContext().getDatabasePath(new DbNameProvider().getDbInfo().name).getPath(), (SQLiteDatabase.CursorFactory) null, 1);
                                    Cursor rawQuery = openDatabase.rawQuery("select name from sqlite_master where type=\"table\"", (String[]) null);
                                    String str = "";
                                    // j starts at -1, so any real max(rowid) of zero or more wins,
                                    // and it stays -1 only when no table reports a value.
                                    long j = -1;
                                    try {
                                        // Find the table with the highest rowid
                                        while (rawQuery.moveToNext()) {
                                            String string = rawQuery.getString(0);
                                            // A SQLiteException from one table's query is
                                            // swallowed, so the scan moves on to the remaining
                                            // tables.
                                            try {
                                                // Example: tables a with max rowid 10 and b with 250
                                                // end with str "b" and j 250; a tie keeps the
                                                // earlier table because the test is strictly
                                                // greater.
                                                Cursor rawQuery2 = openDatabase.rawQuery(StringUtils.concat("select max(rowid) from ", string), (String[]) null);
                                                try {
                                                    if (rawQuery2.moveToNext()) {
                                                        long j2 = rawQuery2.getLong(0);
                                                        if (j2 > j) {
                                                            str = string;
                                                            j = j2;
                                                        }
                                                    }
                                                    rawQuery2.close();
                                                } catch (Throwable th3) {
                                                    if (rawQuery2 != null) {
                                                        try {
                                                            rawQuery2.close();
                                                        } catch (Throwable unused) {
                                                        }
                                                    }
                                                    throw th3;
                                                }
                                            } catch (SQLiteException unused2) {
                                            }
                                        }
                                    } catch (Throwable th7) {
                                        if (rawQuery != null) {
                                            try {
                                                rawQuery.close();
                                            } catch (Throwable unused3) {
                                            }
                                        }
                                        throw th7;
                                    }
                                    rawQuery.close();
                                    // The entry is added only when some table produced a value;
                                    // "reach max" is true when that rowid equals Long.MAX_VALUE,
                                    // the largest a rowid can hold.
                                    if (j != -1) {
                                        StringBuilder sb = new StringBuilder();
                                        sb.append("Table: ");
                                        sb.append(str);
                                        sb.append(", maxRowId: ");
                                        sb.append(j);
                                        sb.append(", reach max: ");
                                        sb.append(j == Long.MAX_VALUE);
                                        arrayMap3.put("Max SQLite RowId Record", sb.toString());
                                    }
                                } catch (Throwable th4) {
                                    // Any failure in the probe, including opening the database,
                                    // loses only this entry; the map, possibly empty, is still
                                    // written.
                                    Logger.warn("MLiteUncaughtExceptionHandler", "collectSqliteExceptionMetaData failed", th4);
                                }
                                arrayMap = arrayMap3;
                            }
                            // The metadata becomes one JSON object with two-space indentation,
                            // stored as a single string in mMetadata.
                            try (StringWriter stringWriter = new StringWriter()) {
                                JsonWriter jsonWriter = new JsonWriter(stringWriter);
                                jsonWriter.setIndent("  ");
                                jsonWriter.beginObject();
                                MetadataWriter.write(jsonWriter, arrayMap);
                                jsonWriter.endObject();
                                // flush pushes the JsonWriter's buffered text into the
                                // StringWriter before toString reads it.
                                jsonWriter.flush();
                                CrashConfig crashConfig = this.crashConfig;
                                synchronized (crashConfig) {
                                    crashConfig.mMetadata.write(new StringBodyWriter(stringWriter.toString()));
                                }
                            }
                        } catch (Throwable th5) {
                            Logger.error("MLiteUncaughtExceptionHandler", th5, "Failed to write crash metadata");
                        }
                        try {
                            AppStateLoggerCore.handleCrash(CrashReason.JAVA_CRASH, th);
                        } catch (Throwable th8) {
                            Logger.error("MLiteUncaughtExceptionHandler", th8, "Failed to signal ASL");
                        }
                        Logger.logError("MLiteUncaughtExceptionHandler", "UNCAUGHT EXCEPTION", th);
                        try {
                            if (th instanceof OutOfMemoryError) {
                                Debug.MemoryInfo memoryInfo = new Debug.MemoryInfo();
                                Debug.getMemoryInfo(memoryInfo);
                                // PSS fields of Debug.MemoryInfo are in kilobytes; each is widened
                                // to long before multiplying by 1024, since 2,500,000 kB times
                                // 1024 is 2,560,000,000 bytes, past int range.
                                Logger.info("ApkUtil", "Memory usage total: %s dalvik: %s native: %s other: %s", StringFormatUtil.formatByteSize(((long) memoryInfo.getTotalPss()) * 1024), StringFormatUtil.formatByteSize(((long) memoryInfo.dalvikPss) * 1024), StringFormatUtil.formatByteSize(((long) memoryInfo.nativePss) * 1024), StringFormatUtil.formatByteSize(((long) memoryInfo.otherPss) * 1024));
                                AppGlobals.getInstance();
                                // The OOM marker is recorded only when the settings enable it.
                                if (AppGlobals.getInstance().getSettings().isOomEnabled()) {
                                    AppGlobals.getInstance().getRecorder().record("OOM");
                                }
                            }
                        } catch (Throwable th9) {
                            Logger.error("MLiteUncaughtExceptionHandler", th9, "Failed to write memory usage data");
                        }
                    }
                    // Flush pending file log entries and force them to disk before the process dies
                    SimpleFileLogger fileLogger = ClassUsageUploader.getInstance().logger;
                    synchronized (fileLogger) {
                        try {
                            SimpleFileLogger.logMessage(fileLogger, 2, "log/flush/start");
                            SimpleFileLogger$LoggerThread loggerThread = fileLogger.loggerThread;
                            // Each processNextMessage call handles one queued message on this
                            // crashing thread, so the loop ends only when the queue is empty.
                            while (!loggerThread.queue.isEmpty()) {
                                SimpleFileLogger$LoggerThread.processNextMessage(loggerThread);
                            }
                            SimpleFileLogger.logMessage(fileLogger, 2, "log/flush/logs written");
                            SimpleFileLogger.logMessage(fileLogger, 2, "log/flush/forcing to disk");
                            // writeLock keeps other in-process writers out while the channel's
                            // file lock excludes other processes; force(true) flushes both file
                            // content and metadata.
                            Lock flushLock = fileLogger.writeLock;
                            flushLock.lock();
                            try {
                                // An uninitialized file logger has no file to force, so only the
                                // start and end markers are logged.
                                if (fileLogger.initialized.get()) {
                                    FileLock fileLock = fileLogger.channel.lock();
                                    try {
                                        fileLogger.channel.force(true);
                                    } finally {
                                        if (fileLock != null) {
                                            fileLock.release();
                                        }
                                    }
                                }
                            } finally {
                                flushLock.unlock();
                            }
                            SimpleFileLogger.logMessage(fileLogger, 2, "log/flush/end");
                        } catch (IOException e) {
                            // Levels 2 and 6 match android.util.Log VERBOSE and ERROR; a flush
                            // failure goes through the same logger along with its stack trace.
                            SimpleFileLogger.logMessage(fileLogger, 6, StringFormatUtil.formatStrLocaleSafe("%s/%s: %s Exception: %s %s", LogLevelNames.nameOf(6), "SimpleFileLogger", "log/flush/failed", e, Log.getStackTraceString(e)));
                        }
                    }
                } catch (Throwable th6) {
                    Logger.error("MLiteUncaughtExceptionHandler", th6, "Exception while handling an exception");
                    // The rethrow happens only after the outer finally has passed the original
                    // exception to the default handler.
                    throw th6;
                }
            } finally {
                // Runs on every path, including the early return for a repeated crash and the
                // rethrow above.
                this.defaultHandler.uncaughtException(thread, th);
            }
        }
    }
}
