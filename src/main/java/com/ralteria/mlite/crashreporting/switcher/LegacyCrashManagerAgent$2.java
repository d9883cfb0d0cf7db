/*
 * Sets up ANR detection once and then deals with any trace left over from an earlier run. It
 * builds a CrashLogObserver for cache/traces.txt, starts its FileObserver, and tries to create a
 * world-accessible /data/anr directory. If the observer's log file exists, is readable and has a
 * new timestamp, the section whose first "Cmd line" names this package is copied to a filtered
 * file. That copy is turned into stack-trace and metadata files and uploaded. The upload timestamp
 * is stored in the "cold_start" prefs so the same trace is not sent twice, and each temporary file
 * is deleted in a finally block.
 */
package com.ralteria.mlite.crashreporting.switcher;

import app.mlite.AnrArchiveBuilder;
import app.mlite.AnrDetectionSetup;
import app.mlite.AppStateLoggerRuntime;
import app.mlite.CrashLogObserver;
import app.mlite.CrashLogUploader;
import app.mlite.FileDeleter;
import app.mlite.Logger;
import app.mlite.MetadataWriter;
import app.mlite.OpenStreamRegistry;
import app.mlite.PrefsEditor;
import app.mlite.SharedPrefsProvider;
import app.mlite.StackTraceHolder;

import android.content.Context;
import android.os.FileObserver;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LegacyCrashManagerAgent$2 implements Runnable {

    /**
     * Supplies the application Context used to find the cache dir and to build the observer.
     */
    public final AppStateLoggerRuntime runtime;

    public LegacyCrashManagerAgent$2(AppStateLoggerRuntime appStateLoggerRuntime) {
        this.runtime = appStateLoggerRuntime;
    }

    @Override
    public final void run() {
        Context runtimeContext = this.runtime.application;
        File cacheDir = runtimeContext.getCacheDir();
        // Without a cache dir no trace path can be built, so both live watching and the check for
        // an earlier ANR are skipped.
        if (cacheDir == null) {
            Logger.warn("MLiteANRDetection", "getInternalAnrTraceFile/cache dir is null");
            Logger.warn("MLiteANRDetection", "constructor/failed to get the internal trace file path");
            Logger.warn("LegacyCrashManagerAgent", "Failed to start ANR detection, cannot check for existing ANRs as well");
            return;
        }
        CrashLogObserver appStateLogger = new CrashLogObserver(runtimeContext, new File(cacheDir, "traces.txt"));
        FileObserver fileObserver = appStateLogger.fileObserver;
        // The observer is added to the shared OpenStreamRegistry.openStreams collection before it
        // starts watching.
        OpenStreamRegistry.openStreams.add(fileObserver);
        fileObserver.startWatching();
        AnrDetectionSetup.start();
        File anrDir = new File("/data/anr");
        // Nothing is done here when /data/anr is already a directory.
        if (!anrDir.exists() || !anrDir.isDirectory()) {
            // An executable non-directory at that path is deleted first, and a failed delete stops
            // the setup. Each later step runs only if the one before it succeeded, so only the
            // first failure is logged.
            if (anrDir.exists() && anrDir.canExecute() && !anrDir.isDirectory() && !anrDir.delete()) {
                Logger.warnf("MLiteANRDetection", "Failed to delete file %s", new Object[]{"/data/anr"});
            } else if (!anrDir.mkdirs()) {
                Logger.warnf("MLiteANRDetection", "Failed to create dir %s", new Object[]{"/data/anr"});
            } else if (!anrDir.setReadable(true, false)) {
                Logger.warnf("MLiteANRDetection", "Failed to mark dir %s world-readable", new Object[]{"/data/anr"});
            } else if (!anrDir.setWritable(true, false)) {
                Logger.warnf("MLiteANRDetection", "Failed to mark dir %s world-writable", new Object[]{"/data/anr"});
            } else if (anrDir.setExecutable(true, false)) {
                Logger.info("MLiteANRDetection", "%s dir successfully created");
            } else {
                Logger.warnf("MLiteANRDetection", "Failed to mark dir %s world-executable", new Object[]{"/data/anr"});
            }
        }
        // With no existing log file, the task ends once the watcher has started.
        if (appStateLogger.logFile.exists()) {
            if (!appStateLogger.logFile.canRead()) {
                Logger.infof("MLiteANRDetection", "ANR file exists but cannot be read: %s", appStateLogger.logFile);
                return;
            }
            long lastModified = appStateLogger.logFile.lastModified();
            // The default of -1 means no upload has been recorded yet, so any positive timestamp
            // counts as new.
            long lastUploadedModified = SharedPrefsProvider.getSharedPrefs("cold_start").getLong("anr_file_last_modified", -1L);
            // File.lastModified returns 0 when the time can't be read, so non-positive values are
            // logged and the file is left alone.
            if (lastModified > 0) {
                // Equal stamps mean this trace was already uploaded and kept. For example, a
                // stored 5000 and a file time of 5000 lead to a skip, while a file time of 6000
                // starts a new upload.
                if (lastModified == lastUploadedModified) {
                    Logger.infof("MLiteANRDetection", "ANR file exists but has not been modified since last successful ANR upload on %s", new Date(lastUploadedModified).toString());
                } else {
                    Context context = appStateLogger.context;
                    String packageName = context.getPackageName();
                    File filteredFile = null;
                    try {
                        // The group captures the first non-whitespace run after the header, so
                        // "Cmd line: com.example.app" yields "com.example.app".
                        Pattern pattern = Pattern.compile("Cmd line: (\\S+)");
                        BufferedReader bufferedReader = new BufferedReader(new FileReader(appStateLogger.logFile));
                        // This stays null unless a section matching this package is written. A
                        // null here marks the trace as not coming from this app.
                        File file = null;
                        try {
                            // Only the first "Cmd line" entry decides whether the trace belongs to this app.
                            while (true) {
                                String readLine = bufferedReader.readLine();
                                if (readLine == null) {
                                    break;
                                }
                                Matcher matcher = pattern.matcher(readLine);
                                if (matcher.find()) {
                                    Logger.infof("MLiteANRDetection", "ANR caused by %s", matcher.group(1));
                                    // TextUtils.equals tolerates null on either side.
                                    if (TextUtils.equals(packageName, matcher.group(1))) {
                                        // FileWriter truncates, so any earlier filtered copy
                                        // beside the log file is overwritten.
                                        file = new File(appStateLogger.logFile.getParentFile(), "anr-filtered-traces");
                                        FileWriter fileWriter = new FileWriter(file);
                                        try {
                                            // Copy this process's section up to the next "Cmd line" header.
                                            while (true) {
                                                fileWriter.write(readLine);
                                                // Writes character 10, a newline, because readLine
                                                // strips the line terminators.
                                                fileWriter.write(10);
                                                readLine = bufferedReader.readLine();
                                                if (readLine == null) {
                                                    break;
                                                }
                                                matcher = pattern.matcher(readLine);
                                                if (matcher.find()) {
                                                    Logger.infof("Filtered trace generation for %s complete, now its %s", packageName, matcher.group(1));
                                                    break;
                                                }
                                            }
                                        } catch (Throwable t) {
                                            // The writer is closed before the original throwable
                                            // is rethrown, and any failure during that close is
                                            // ignored.
                                            try {
                                                fileWriter.close();
                                            } catch (Throwable ignored) {
                                            }
                                            throw t;
                                        }
                                        fileWriter.close();
                                    }
                                    // The loop ends at the first header whether or not it matched,
                                    // so later process sections are never read.
                                    break;
                                }
                            }
                        } catch (Throwable t) {
                            try {
                                bufferedReader.close();
                            } catch (Throwable ignored) {
                            }
                            throw t;
                        }
                        bufferedReader.close();
                        // This is assigned only after the reader closes normally. After an
                        // IOException it stays null, and the trace is deleted at the end without
                        // being uploaded.
                        filteredFile = file;
                    } catch (IOException e) {
                        Logger.fatalf("MLiteANRDetection", e, "Error generating filtered trace file from %s", appStateLogger.logFile);
                    }
                    if (filteredFile != null) {
                        filteredFile.getAbsolutePath();
                        try {
                            File metadataFile = new File(filteredFile.getParentFile(), "anr-logs-metadata");
                            File stackTraceFile = new File(filteredFile.getParentFile(), "anr-logs-stacktrace");
                            StackTraceHolder stackTraceHolder = null;
                            try {
                                // If parsing the filtered copy fails, the current thread's stack
                                // is used instead, so an upload still goes out.
                                stackTraceHolder = new StackTraceHolder(filteredFile);
                            } catch (IOException e) {
                                Logger.errorf("MLiteANRDetection", e, "Failed to extract ANR stack trace from %s", filteredFile);
                            }
                            if (stackTraceHolder == null) {
                                stackTraceHolder = new StackTraceHolder(Thread.currentThread().getStackTrace());
                            }
                            boolean uploadCrashLogs;
                            try {
                                MetadataWriter.writeStackTrace(stackTraceHolder, stackTraceFile);
                                MetadataWriter.writeMetadata(null, metadataFile);
                                // The archive of stack-trace and metadata files is uploaded along
                                // with the filtered trace, and the returned boolean decides
                                // whether the upload counts as done.
                                uploadCrashLogs = CrashLogUploader.uploadCrashLogs(context, AnrArchiveBuilder.build(stackTraceFile, metadataFile), filteredFile);
                                Logger.infof("MLiteANRDetection", "anr upload: %s", uploadCrashLogs ? "success" : "failed");
                            } catch (IOException e) {
                                Logger.error("MLiteANRDetection", e, "Failed to upload the stack trace");
                                uploadCrashLogs = false;
                            } finally {
                                // Both temporary files are removed whether the upload succeeded,
                                // failed or threw.
                                FileDeleter.delete(stackTraceFile);
                                FileDeleter.delete(metadataFile);
                            }
                            // The timestamp is recorded only after a successful upload. The trace
                            // is deleted only if the commit succeeds, so after a failed commit the
                            // old stamp remains and the trace is sent again on a later run.
                            if (uploadCrashLogs) {
                                PrefsEditor edit = SharedPrefsProvider.getSharedPrefs("cold_start").edit();
                                edit.putLong("anr_file_last_modified", lastModified);
                                if (edit.commit()) {
                                    FileDeleter.delete(appStateLogger.logFile);
                                }
                            }
                        } finally {
                            // The filtered copy is deleted in every outcome, including exceptions
                            // thrown above.
                            FileDeleter.delete(filteredFile);
                        }
                        // Returning here keeps the already-handled trace out of the deletion
                        // below.
                        return;
                    }
                    // This is reached when the first header named another process, when there was
                    // no header, or when reading failed. In each case the trace is deleted without
                    // being uploaded.
                    Logger.infof("MLiteANRDetection", "ANR file found but won't be uploaded since it was not generated by %s", packageName);
                    FileDeleter.delete(appStateLogger.logFile);
                }
            } else {
                Logger.infof("MLiteANRDetection", "ANR file exists but has weird last modified timestamp: %,d", Long.valueOf(lastModified));
            }
        }
    }
}
