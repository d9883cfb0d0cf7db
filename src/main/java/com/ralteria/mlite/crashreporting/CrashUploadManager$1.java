/*
 * Runs on a background thread to find a crash left by the previous launch and upload it. On the
 * first launch of a new version code it only records the code and clears old crash data. Otherwise
 * it stops if the crash handler is handling a crash right now. If not, it reads the stack trace,
 * the metadata and the stack file's modified time under the crash store's lock, builds an archive
 * and uploads it. Before clearing both files it checks the handler flag again. A network error
 * returns early and leaves the data on disk.
 */
package com.ralteria.mlite.crashreporting;

import app.mlite.AnrArchiveBuilder;
import app.mlite.ClassUsageUploader;
import app.mlite.ConfigStore;
import app.mlite.CrashConfig;
import app.mlite.CrashHandler;
import app.mlite.CrashLogUploader;
import app.mlite.CrashReportHelper;
import app.mlite.CrashUploadContext;
import app.mlite.FileBuffer;
import app.mlite.Logger;
import app.mlite.NotificationCanceller;
import app.mlite.PrefsEditor;
import app.mlite.SharedPrefsProvider;
import app.mlite.StartupFlags;

import java.io.IOException;
import java.io.InputStream;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.channels.FileLock;

public final class CrashUploadManager$1 extends Thread {
    public final CrashUploadContext uploader;
    public final CrashReportHelper listener;

    public CrashUploadManager$1(CrashUploadContext crashUploadContext, CrashReportHelper crashReportHelper) {
        super("CrashUploadManager");
        this.uploader = crashUploadContext;
        this.listener = crashReportHelper;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        boolean z;
        CrashUploadContext crashUploadContext = this.uploader;
        CrashReportHelper crashReportHelper = this.listener;
        ConfigStore configStore = crashUploadContext.configStore;
        // A changed version code means the recorded crash belongs to an older build
        if (configStore.getInt("app_version_code", -1) == 275895254) {
            // Same build: z stays false, so any recorded crash is read and uploaded.
            z = false;
        } else {
            // First run of this build: the new code is saved so later launches take the other
            // branch, and z set to true skips the upload and goes straight to clearing.
            PrefsEditor edit = configStore.edit();
            edit.putInt("app_version_code", 275895254);
            edit.apply();
            z = true;
        }
        if (!z) {
            CrashHandler crashHandler = crashUploadContext.crashHandler;
            boolean crashObserved;
            // The flag is read under the handler's monitor. When it is set, a crash is being
            // recorded in this process, so nothing is read, uploaded or deleted.
            synchronized (crashHandler) {
                crashObserved = crashHandler.handling;
            }
            if (crashObserved) {
                Logger.info("CrashUploadManager", "Skipping crash upload check due to a crash observed in this process");
                return;
            }
            CrashConfig crashConfig = crashUploadContext.crashStore;
            AnrArchiveBuilder anrArchiveBuilder;
            // Holding the store's lock keeps other code synchronized on it from clearing or
            // rewriting the files while both streams and the timestamp are taken.
            synchronized (crashConfig) {
                FileBuffer data = crashConfig.mData;
                InputStream stacktraceStream;
                try {
                    stacktraceStream = data.read();
                    // A null stream means no stack trace was recorded, so the method returns
                    // before the upload and before any clearing.
                    if (stacktraceStream == null) {
                        return;
                    }
                } catch (IOException e) {
                    Logger.severe("CrashDataManager", e, "Cannot read stack trace data, likely under-reporting a crash!");
                    return;
                }
                InputStream metadataStream;
                try {
                    metadataStream = crashConfig.mMetadata.read();
                } catch (IOException e) {
                    Logger.severe("CrashDataManager", e,
                            "Cannot read meta data file, likely a serious error during crash processing");
                    // Missing metadata does not stop the report; the archive is built with a null
                    // metadata stream.
                    metadataStream = null;
                }
                long crashTime;
                try {
                    synchronized (data) {
                        // The channel lock is taken before lastModified is read and is released in
                        // finally even if that read throws.
                        data.open();
                        FileLock lock = data.channel.lock();
                        try {
                            crashTime = data.path.lastModified();
                        } finally {
                            lock.release();
                        }
                    }
                } catch (IOException e) {
                    Logger.severe("CrashDataManager", e, "Cannot read stack trace modified time");
                    // 0 marks an unknown crash time, and the upload still goes ahead.
                    crashTime = 0L;
                }
                anrArchiveBuilder = new AnrArchiveBuilder(stacktraceStream, metadataStream, crashTime);
            }
            // Only when a listener was supplied: the cold-start flag is set, the saved dismissal
            // of the low-disk-space screen is removed with a synchronous commit, and notifications
            // are cancelled.
            if (crashReportHelper != null) {
                Logger.info("LegacyCrashManagerAgent", "Low disk space warning: check for usable space");
                ConfigStore coldStart = SharedPrefsProvider.getConfigStore("cold_start");
                StartupFlags.set(coldStart, true);
                PrefsEditor edit2 = coldStart.edit();
                edit2.remove("user_dismissed_low_disk_space_screen");
                edit2.commit();
                NotificationCanceller.cancel();
            }
            Logger.warn("CrashUploadManager", "Previous invocation of the app crashed");
            try {
                // A false result from the uploader is only logged, and clearing still happens
                // below.
                Logger.infof("CrashUploadManager", "Crashlogs upload: %s", CrashLogUploader.uploadCrashLogs(crashUploadContext.context, anrArchiveBuilder, ClassUsageUploader.getInstance().getCrashDirectory()) ? "success" : "fail");
            } catch (SocketTimeoutException | SocketException | UnknownHostException e) {
                Logger.warnf("CrashUploadManager", e, "Upload failed due to network issues: %s", e);
                return;
            }
            boolean crashObservedAfterUpload;
            // Checked again because a crash during the upload may have written a new report over
            // the files, and that report must not be deleted.
            synchronized (crashHandler) {
                crashObservedAfterUpload = crashHandler.handling;
            }
            if (crashObservedAfterUpload) {
                Logger.info("CrashUploadManager", "Not deleting old crash data as it's likely that it was overwritten!");
                return;
            }
        } else {
            Logger.info("CrashUploadManager", "Previous invocation of the older version of the app crashed");
        }
        try {
            CrashConfig crashConfig2 = crashUploadContext.crashStore;
            synchronized (crashConfig2) {
                try {
                    // The finally clears the metadata even if clearing the stack trace throws. An
                    // IOException from either is only logged, so leftover data may be reported
                    // again on the next launch.
                    crashConfig2.mData.clear();
                } finally {
                    crashConfig2.mMetadata.clear();
                }
            }
        } catch (IOException e2) {
            Logger.error("CrashUploadManager", e2, "Failed to delete old crash data, this could result in double reporting");
        }
    }
}
