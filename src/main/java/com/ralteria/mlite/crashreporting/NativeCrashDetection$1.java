/*
 * Uploads a native crash report on a thread named NativeCrashLogsUploader. It writes a stack trace
 * file and a metadata file next to the crash file, adding the minidump's "endpoint" custom data
 * when it can be read. It bundles the two into an archive and passes it, together with the crash
 * file, to CrashLogUploader. Deleting the two temporary files is always attempted. The minidump
 * files are deleted afterwards, unless a network error ends the run and leaves them on disk.
 */
package com.ralteria.mlite.crashreporting;

import app.mlite.AnrArchiveBuilder;
import app.mlite.ClassUsageUploader;
import app.mlite.ComposerFeatureFlags;
import app.mlite.CrashLogUploader;
import app.mlite.CustomDataMap;
import app.mlite.FileDeleter;
import app.mlite.Logger;
import app.mlite.MetadataWriter;
import app.mlite.NativeCrashException;
import app.mlite.ThrowableStackPrinter;

import android.content.Context;

import com.facebook.acra.util.minidump.MinidumpReader;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public final class NativeCrashDetection$1 extends Thread {
    public final Context context;
    public final File crashFile;
    public final File[] minidumpFiles;

    public NativeCrashDetection$1(Context context, File file, File[] fileArr) {
        super("NativeCrashLogsUploader");
        this.context = context;
        this.crashFile = file;
        this.minidumpFiles = fileArr;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        try {
            Context context = this.context;
            File file = this.crashFile;
            File crashDirectory = ClassUsageUploader.getInstance().getCrashDirectory();
            File parentFile = file.getParentFile();
            // Both temporary files sit in the crash file's own directory under fixed names.
            File file2 = new File(parentFile, "native-crash-logs-stacktrace");
            File file3 = new File(parentFile, "native-crash-logs-metadata");
            boolean z;
            try {
                // The trace comes from this upload thread through Thread.currentThread(), not from
                // the native code that crashed.
                NativeCrashException nativeCrashException = new NativeCrashException(Thread.currentThread().getStackTrace());
                MetadataWriter.writeStackTrace(new ThrowableStackPrinter(nativeCrashException), file2);
                CustomDataMap customDataMap = null;
                try {
                    RandomAccessFile randomAccessFile = new RandomAccessFile(file, "r");
                    try {
                        // Only the minidump's "endpoint" entry is copied. When it is absent,
                        // customDataMap stays null and writeMetadata receives null.
                        String customData = new MinidumpReader(randomAccessFile).getCustomData("endpoint");
                        if (customData != null) {
                            customDataMap = new CustomDataMap();
                            customDataMap.put("endpoint", customData);
                        }
                    } catch (Throwable th) {
                        // The file is closed before rethrowing so a parse failure does not leave
                        // it open. Any error from close is dropped so the first exception
                        // propagates.
                        try {
                            randomAccessFile.close();
                        } catch (Throwable unused) {
                        }
                        throw th;
                    }
                    randomAccessFile.close();
                } catch (Exception e) {
                    Logger.logError("MLite/NativeCrashDetection", "fail to read minidump", e);
                }
                MetadataWriter.writeMetadata(customDataMap, file3);
                // ComposerFeatureFlags flag 66, defaulting to false, is passed as the last
                // argument to the uploader.
                z = CrashLogUploader.uploadCrashReport(context, AnrArchiveBuilder.create(file2, file3), crashDirectory, file, ComposerFeatureFlags.getBoolean(66, false));
                Logger.infof("MLite/NativeCrashDetection", "native crash logs upload: %s", z ? "success" : "failed");
            } catch (SocketTimeoutException | SocketException | UnknownHostException e2) {
                Logger.error("MLite/NativeCrashDetection", e2, "Failed to upload the stack trace");
                throw e2;
            } catch (IOException e3) {
                Logger.error("MLite/NativeCrashDetection", e3, "Failed to upload the stack trace");
                z = false;
            } finally {
                // This runs on success, on failure and on rethrow alike, so the temporary files
                // are always removed before the method continues or exits.
                FileDeleter.delete(file2);
                FileDeleter.delete(file3);
            }
            Logger.infof("MLite/NativeCrashDetection", "Native crashlogs upload: %s", z ? "success" : "fail");
            Logger.info("MLite/NativeCrashDetection", "handle-native-crash/deleting all minidump files");
            // Minidumps are deleted even when the uploader returned false, so a failed upload that
            // was not a network error is not retried from these files.
            for (File file4 : this.minidumpFiles) {
                FileDeleter.delete(file4);
            }
        } catch (SocketTimeoutException | SocketException | UnknownHostException e4) {
            Logger.warnf("MLite/NativeCrashDetection", e4, "Upload failed due to network issues: %s", e4);
        }
    }
}
