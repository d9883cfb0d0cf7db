/*
 * Runs a fixed sequence of daily maintenance tasks as a periodic job and books the next run about
 * 24 hours later. onRunJob goes through log rotation, a contact upload ping, a phone id sync with
 * other installed packages, remote config fetches, disk and media cache cleanup, repair of queued
 * outgoing messages and a measurement dispatch. Each task runs in its own trace section. The
 * sections run strictly in order and share no local state; each reads global singletons,
 * preferences or databases. A throwable from any section ends its trace section, skips every later
 * section and leaves onRunJob, but the finally block still calls scheduleDailyJob first.
 */
package com.ralteria.mlite.dailytasks;

import app.mlite.Analytics;
import app.mlite.AnalyticsEvent;
import app.mlite.AnalyticsEvent2;
import app.mlite.AnalyticsLoggerFactory;
import app.mlite.AppContextProvider;
import app.mlite.AppContextStore;
import app.mlite.BackgroundExecutor;
import app.mlite.BigFootForegroundState;
import app.mlite.CacheClearer;
import app.mlite.CacheUtils;
import app.mlite.ClassUsageUploader;
import app.mlite.ColdStartLock;
import app.mlite.ComposerFeatureFlags;
import app.mlite.ConfigStore;
import app.mlite.ContactUploadController;
import app.mlite.ContactUploadControllerHolder;
import app.mlite.ContactUploadSettings;
import app.mlite.CoreDbProvider;
import app.mlite.CrashReporter;
import app.mlite.CursorWrapper;
import app.mlite.Database;
import app.mlite.DatabaseHelper;
import app.mlite.DatabaseTransaction;
import app.mlite.Statement;
import app.mlite.LogEvent;
import app.mlite.EventFactory;
import app.mlite.ExperimentConfig;
import app.mlite.FamilyDeviceAnalytics;
import app.mlite.FamilyDeviceIdRequester;
import app.mlite.FamilyDeviceIdSource;
import app.mlite.FetchResultHandler;
import app.mlite.FieldWriter;
import app.mlite.FileSizeUtils;
import app.mlite.FunnelEvent;
import app.mlite.FunnelLogger;
import app.mlite.GatekeeperFetch;
import app.mlite.GraphRequestBuilder;
import app.mlite.GraphRequestFactory;
import app.mlite.Job;
import app.mlite.JobInfoBuilder;
import app.mlite.JobManager;
import app.mlite.JobParameters;
import app.mlite.JobRequest;
import app.mlite.KnownPackages;
import app.mlite.LacrimaTrace;
import app.mlite.Logger;
import app.mlite.LoggingPolicy;
import app.mlite.LowDiskSpaceHandler;
import app.mlite.MediaSendKey;
import app.mlite.MediaTempFilesRetentionUtil;
import app.mlite.MediaUploadCache;
import app.mlite.MediaUploadResult;
import app.mlite.MessageStatusCodes;
import app.mlite.PhoneIdBroadcastReceiver;
import app.mlite.PhoneIdInfo;
import app.mlite.PhoneIdRecord;
import app.mlite.PhoneIdRecordBase;
import app.mlite.PhoneIdRequestConfig;
import app.mlite.PhoneIdRequester;
import app.mlite.PhoneIdStore;
import app.mlite.PhoneIdSyncCallback;
import app.mlite.PhoneIdUpdater;
import app.mlite.PinnedCursor;
import app.mlite.PreferencesFactory;
import app.mlite.PrefsEditor;
import app.mlite.ProfiloConfigCallback;
import app.mlite.ProfiloLoggerState;
import app.mlite.PushTokenRefresher;
import app.mlite.QueueCleaner;
import app.mlite.QuickExperimentFetch;
import app.mlite.RecordSink;
import app.mlite.RecordStatus;
import app.mlite.SentQueuedQueryProvider;
import app.mlite.SentStatusUpdate;
import app.mlite.SentStatusUpdater;
import app.mlite.ServiceLocator;
import app.mlite.SfdidInfo;
import app.mlite.SfdidRecord;
import app.mlite.SharedPrefsProvider;
import app.mlite.SignatureChecker;
import app.mlite.StringUtils;
import app.mlite.StructuredEvent;
import app.mlite.ThreadCollector;
import app.mlite.TimeSource;
import app.mlite.TransactionBuilder;
import app.mlite.UnsentMessageEvents;
import app.mlite.UnsentMessageState;
import app.mlite.UserSession;

import com.facebook.analytics.structuredlogger.base.USLEBaseShape0S0000000;
import com.facebook.quicklog.QuickPerformanceLogger;
import com.facebook.storage.bigfoot.apps.mlite.MLiteBigFootForegroundWorker$1;
import com.ralteria.mlite.familydeviceid.MLiteFamilyDeviceIdRequestReceiver;

import android.Manifest;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The class declares no fields, so every piece of state it uses lives in static singletons,
 * preferences and databases reached through other classes.
 */
public class DailyTasksLiteJob implements Job {
    /**
     * Builds a periodic request for this class and hands it to JobManager.reschedule. onRunJob
     * calls it from its finally block, so each run books the next one; because it is public and
     * static it can also start the cycle without an instance.
     */
    public static void scheduleDailyJob() {
        String name = DailyTasksLiteJob.class.getName();
        JobInfoBuilder jobBuilder = new JobInfoBuilder(name);
        // The key is a constant, so every call builds its request under the same key.
        jobBuilder.jobKey = "com.ralteria.mlite.dailytasks.DailyTasksLiteJob.DAILY_TASKS_JOB_KEY";
        jobBuilder.networkType = 0;
        // 86400000 ms = 24 × 60 × 60 × 1000, one day between runs.
        jobBuilder.periodMs = 86400000L;
        JobRequest jobRequest = new JobRequest(jobBuilder);
        JobManager.getInstance().reschedule(jobRequest);
    }

    /**
     * Runs each daily section in order and returns true once all of them finish. A throwable from
     * any section propagates out after the finally block has rescheduled, so nothing is returned
     * on that path.
     */
    @Override
    public final boolean onRunJob(JobParameters jobParameters) {
        // The finally block wrapped around all sections reschedules the job whether the sections
        // complete or throw.
        try {
            Logger.logDebugTagged("DailyTasksLiteJob", "onDailyTasks");

            // Rotate log files every day
            Logger.logDebugTagged("DailyTasksLiteJob", "alarm/rotate-logs");
            // rotateLogs returns a success flag that is only logged as "success" or "fail"; a
            // failed rotation does not stop the job.
            boolean result = ClassUsageUploader.getInstance().rotateLogs();

            String resultStr = result ? "success" : "fail";
            Logger.logDebugWithArg("DailyTasksLiteJob", "alarm/rotate-logs/", resultStr);

            // Expired log files are deleted right after rotation; this result is also only logged.
            result = ClassUsageUploader.getInstance().deleteExpiredLogFiles();
            resultStr = result ? "success" : "fail";
            Logger.logDebugWithArg("DailyTasksLiteJob", "alarm/delete-expired-log-files/", resultStr);

            // Continuous contact upload
            LacrimaTrace.beginSection("MLiteContinuousContactUploaderHooks.performUpload", -775195741);
            // Like every section below, the catch ends the trace section with its own identifier
            // and rethrows, while the normal path ends it with another identifier after the try.
            // Each begin is therefore matched by exactly one end.
            try {
                // When this first flag is off the whole contact upload section does nothing. When
                // it is on, the second flag picks between scheduling through the uploader and
                // running the ping protocol inline.
                if (ComposerFeatureFlags.isEnabled(40, true)) {
                    if (ComposerFeatureFlags.isEnabled(19, false)) {
                        // Scheduling branch: the uploader is scheduled at the controller's
                        // interval only when this user's remote setting migration is recorded as
                        // complete; otherwise a migration run is scheduled instead.
                        ContactUploadController controller = ContactUploadControllerHolder.controller;
                        ContactUploadSettings settings = controller.settings;
                        String userId = (String) settings.userIdProvider.get();
                        // Preference keys are the user id with a suffix appended, so each
                        // signed-in user keeps separate flags. With no user id the check fails and
                        // the migration path is taken.
                        if (userId != null
                                && settings.prefs.getBoolean(StringUtils.concat(userId, "user_remote_setting_migration_completed"), false)) {
                            controller.ccuUploader.scheduleUpload(controller.intervalMs);
                        } else {
                            // Reads the user id again to report whether contact upload is
                            // currently on for this user; a null user id or a missing key reports
                            // "off". That string and the controller interval go to the migration
                            // scheduler.
                            ContactUploadSettings currentSettings = controller.settings;
                            String currentUserId = (String) currentSettings.userIdProvider.get();
                            String ccuIsTurnedOn = currentUserId != null
                                    && currentSettings.prefs.getBoolean(StringUtils.concat(currentUserId, "ccu_turned_on"), false)
                                    ? "on" : "off";
                            controller.ccuUploader.scheduleRemoteSettingMigration("remote_setting_migration", ccuIsTurnedOn, controller.intervalMs, 3);
                        }
                    } else {
                        // Inline ping branch: logs a background ping with the current state, then
                        // checks four gates in order and starts an upload only if all of them
                        // pass.
                        ContactUploadController controller = ContactUploadControllerHolder.controller;
                        FamilyDeviceIdSource familyDeviceIdSource = controller.familyDeviceIdSource;
                        // A missing family device id is logged as an empty string, so the funnel
                        // fields below never receive null.
                        String deviceId = familyDeviceIdSource.getFamilyDeviceId() == null ? "" : familyDeviceIdSource.getFamilyDeviceId();
                        // This is the OS-level contacts permission for this process, as opposed to
                        // the in-app setting read next.
                        boolean hasPermission = controller.context.checkCallingOrSelfPermission(Manifest.permission.READ_CONTACTS) ==
                                PackageManager.PERMISSION_GRANTED;
                        ContactUploadSettings settings = controller.settings;
                        boolean ccuSetOn = false;
                        // The in-app setting defaults to off when no user is signed in or the key
                        // was never written.
                        String userId = (String) settings.userIdProvider.get();
                        if (userId != null) {
                            ccuSetOn = settings.prefs.getBoolean(StringUtils.concat(userId, "ccu_turned_on"), false);
                        }
                        // The last ping timestamp feeds both the ping log and the interval gate
                        // below.
                        long lastPingSinceEpoch = controller.settings.getLastPingTimestamp();
                        String ccuSettingVal = ccuSetOn ? "on" : "off";
                        controller.ccuFunnelLogger.logPing("CCU_BACKGROUND_PING", ccuSettingVal, deviceId, hasPermission, controller.intervalMs, lastPingSinceEpoch);
                        controller.ccuFunnelLogger.logEvent("CCU_BACKGROUND_PING", "background_job_new_protocol", "start_background_job", null, deviceId);
                        FunnelLogger funnelLogger = controller.ccuFunnelLogger;
                        // The two literals differ, so isTestSource is always false here, and both
                        // sampled funnel events are attempted on every pass through this branch.
                        boolean isTestSource = "CCU_BACKGROUND_PING".equals("TEST_UPLOAD_SOURCE");
                        if (!isTestSource) {
                            // The funnel event is filled in and logged only when its sampler
                            // selects it; an unsampled run emits nothing for this step.
                            FunnelEvent funnelEvent = funnelLogger.eventFactory.create("mlite_ccu_background_job_funnel");
                            if (funnelEvent.sampler.isSampled()) {
                                funnelEvent.addString("background_event_name", "start_background_job");
                                funnelEvent.addString("family_device_id", deviceId);
                                funnelEvent.log();
                            }
                        }
                        // Gates are checked in this order, and the first one that fails names the
                        // exit reason: upload already running, no OS permission, setting off, then
                        // interval not elapsed. Example: with a 24 hour interval and a last ping
                        // 10 hours ago, 10 h < 24 h, so the job exits with "time_interval".
                        if (controller.ccuUploader.isRunning) {
                            controller.ccuFunnelLogger.logEvent("CCU_BACKGROUND_PING", "background_job_new_protocol", "exit_background_job", "ccu_is_running", deviceId);
                            controller.ccuFunnelLogger.logExit("ccu_is_running", deviceId);
                        } else if (!hasPermission) {
                            controller.ccuFunnelLogger.logEvent("CCU_BACKGROUND_PING", "background_job_new_protocol", "exit_background_job", "no_os_permission", deviceId);
                            controller.ccuFunnelLogger.logExit("no_os_permission", deviceId);
                        } else if (!ccuSetOn) {
                            controller.ccuFunnelLogger.logEvent("CCU_BACKGROUND_PING", "background_job_new_protocol", "exit_background_job", "no_app_permission", deviceId);
                            controller.ccuFunnelLogger.logExit("no_app_permission", deviceId);
                        } else if (System.currentTimeMillis() - lastPingSinceEpoch < controller.intervalMs) {
                            controller.ccuFunnelLogger.logEvent("CCU_BACKGROUND_PING", "background_job_new_protocol", "exit_background_job", "time_interval", deviceId);
                            controller.ccuFunnelLogger.logExit("time_interval", deviceId);
                        } else {
                            // Reached only when every gate passed; the start event reuses
                            // "time_interval" as its fourth argument.
                            controller.ccuFunnelLogger.logEvent("CCU_BACKGROUND_PING", "background_job_new_protocol", "start_contact_upload", "time_interval", deviceId);
                            FunnelLogger uploadFunnelLogger = controller.ccuFunnelLogger;
                            if (!isTestSource) {
                                FunnelEvent funnelEvent = uploadFunnelLogger.eventFactory.create("mlite_ccu_background_job_funnel");
                                if (funnelEvent.sampler.isSampled()) {
                                    funnelEvent.addString("background_event_name", "start_contact_upload");
                                    funnelEvent.addString("family_device_id", deviceId);
                                    funnelEvent.log();
                                }
                            }
                            // Starts the upload tagged with the background ping source name.
                            controller.ccuUploader.startUpload("CCU_BACKGROUND_PING", false);
                        }
                    }
                }
            } catch (Throwable t) {
                LacrimaTrace.endSection(1948849671);
                throw t;
            }
            LacrimaTrace.endSection(-623030471);

            // Check if FamilyDeviceId is enabled
            LacrimaTrace.beginSection("MLiteFamilyDeviceIdUpdaterHooks.onInstallCheck", 455342635);
            try {
                // This one experiment value decides both whether the request receiver is enabled
                // and whether a phone id request runs below.
                boolean newEnableVal = ExperimentConfig.getInstance().getBool(1, (short) -32254, true);

                // Enable the receiver only when the feature is on
                Context context = AppContextStore.context;
                // Sets the receiver's enabled state on every run so it follows the current
                // experiment value. DONT_KILL_APP keeps the process running while the component
                // state changes.
                context.getPackageManager().setComponentEnabledSetting(
                        new ComponentName(context, MLiteFamilyDeviceIdRequestReceiver.class),
                        newEnableVal ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED :
                                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP);

                if (newEnableVal) {
                    boolean shouldRequest = true;
                    // Holding the ColdStartLock class monitor keeps the read, check and increment
                    // of the recurrence counter from interleaving with any other block
                    // synchronized on that class.
                    synchronized (ColdStartLock.class) {
                        ConfigStore prefs = PreferencesFactory.get("cross_user_cold_start");
                        // With this flag set, the decision rests only on whether an external sync
                        // was already recorded; the timestamp and the counter are not consulted.
                        if (ComposerFeatureFlags.isFlagSet(1)) {
                            shouldRequest = !prefs.getBoolean("phone_id_sync_external", false);
                        } else {
                            // The timestamp is used only on the path without the recurrence
                            // experiment.
                            Long lastSyncTimestamp = prefs.getLong("device_id_last_sync_timestamp", 0L);
                            // This experiment replaces the one-time timestamp rule with a per-run
                            // counter that is capped by an experiment maximum.
                            if (ExperimentConfig.getInstance().getBool(1, (short) -32242, false)) {
                                // Under the recurrence experiment, a recorded external sync stops
                                // any further request.
                                if (!prefs.getBoolean("phone_id_sync_external", false)) {
                                    long syncRecurrence = prefs.getLong("device_id_sync_recurrence", 0L);
                                    // The experiment maximum picks the mode: a positive value caps
                                    // the number of requests, -1 requests on every run, and 0 or
                                    // any other negative value never requests. Example: with a
                                    // maximum of 3 and a stored count of 2, a request is made and
                                    // 3 is stored; the next run sees 3 >= 3 and skips.
                                    int maxRecurrence = ExperimentConfig.getInstance().getInt(524, 0);
                                    if (maxRecurrence > 0) {
                                        if (syncRecurrence >= maxRecurrence) {
                                            shouldRequest = false;
                                        } else {
                                            // The count is committed before the request is sent,
                                            // so a request that later fails still uses up one of
                                            // the allowed attempts.
                                            PrefsEditor editor = prefs.edit();
                                            editor.putLong("device_id_sync_recurrence", syncRecurrence + 1L);
                                            editor.commit();
                                            shouldRequest = true;
                                        }
                                    } else if (maxRecurrence != -1) {
                                        shouldRequest = false;
                                    } else {
                                        shouldRequest = true;
                                    }
                                } else {
                                    shouldRequest = false;
                                }
                            } else if (lastSyncTimestamp.longValue() != 0L) {
                                shouldRequest = false;
                            }
                        }
                    }
                    if (shouldRequest) {
                        FamilyDeviceIdRequester familyDeviceIdRequester;
                        // The requester singleton is created lazily under its class lock, so
                        // concurrent callers get one shared instance.
                        synchronized (FamilyDeviceIdRequester.class) {
                            if (FamilyDeviceIdRequester.instance == null) {
                                LacrimaTrace.beginSection("FamilyDeviceId.MLiteFamilyDeviceIdRequester", 1248037472);
                                FamilyDeviceIdRequester.instance = new FamilyDeviceIdRequester();
                                LacrimaTrace.endSection(-1309124906);
                            }
                            familyDeviceIdRequester = FamilyDeviceIdRequester.instance;
                        }
                        Context appContext = AppContextProvider.get();
                        PhoneIdStore requesterStore = familyDeviceIdRequester.phoneIdStore;
                        AppContextProvider.get();
                        PhoneIdRequestConfig requestConfig = new PhoneIdRequestConfig();
                        RecordSink recordSink = new RecordSink();
                        PhoneIdSyncCallback syncCallback = new PhoneIdSyncCallback();
                        // The requester receives the app context, the singleton's store (passed
                        // twice) and newly created config, sink and callback objects. Its fields
                        // are read from here on.
                        PhoneIdRequester phoneIdRequester = new PhoneIdRequester(appContext, requesterStore, requestConfig,
                                requesterStore, recordSink, syncCallback);
                        PhoneIdStore phoneIdStore = phoneIdRequester.phoneIdStore;
                        List<String> packages = new ArrayList<>();
                        // Candidate packages are collected only when the requester has an app
                        // filter. Without one the list stays empty, the loop below is skipped, and
                        // only the final listener notification remains.
                        if (phoneIdRequester.appFilter != null) {
                            Context requesterContext = phoneIdRequester.context;
                            List<PackageInfo> installedPackages = requesterContext.getPackageManager()
                                    .getInstalledPackages(0);
                            String ownPackageName = requesterContext.getPackageName();
                            // getInstalledPackages with flags 0 returns basic info for each
                            // installed package this app can see.
                            for (PackageInfo info : installedPackages) {
                                String installedPackageName = info.packageName;
                                // A package qualifies only if it is not this app, appears in
                                // KnownPackages.KNOWN_PACKAGES and passes
                                // SignatureChecker.isTrusted.
                                if (!installedPackageName.equals(ownPackageName)
                                        && KnownPackages.KNOWN_PACKAGES.contains(installedPackageName)
                                        && SignatureChecker.isTrusted(requesterContext, installedPackageName)) {
                                    packages.add(info.packageName);
                                }
                            }
                        }
                        PhoneIdStore requestListener = phoneIdRequester.requestListener;
                        if (requestListener != null) {
                            packages.size();
                            synchronized (requestListener) {}
                        }
                        // Each candidate is tried first through its content provider and, if that
                        // yields no phone id, through an ordered broadcast.
                        for (String packageName : packages) {
                            PhoneIdInfo cachedPhoneId = phoneIdStore.getPhoneId();
                            // Both records start from the currently stored phone id. The phone id
                            // record is tagged with its channel: "contentproviders" here,
                            // "broadcasts" for the fallback.
                            PhoneIdRecord phoneIdRecord = new PhoneIdRecord(packageName, cachedPhoneId, "contentproviders");
                            SfdidRecord sfdidRecord = new SfdidRecord(packageName);
                            // The authority is the package name plus ".provider.phoneid". A null
                            // client means no such provider is reachable; the code then falls
                            // straight through to the broadcast and sends no record to the sink.
                            String authority = StringUtils.concat(packageName, ".provider.phoneid");
                            Context requesterContext = phoneIdRequester.context;
                            ContentProviderClient client = requesterContext.getContentResolver()
                                    .acquireContentProviderClient(authority);
                            boolean receivedPhoneId = false;
                            if (client != null) {
                                try {
                                    // Before querying, the provider's resolved owner must equal
                                    // the expected package and that package must pass the
                                    // signature check. Any mismatch throws into the catch below,
                                    // which reports it and leaves receivedPhoneId false.
                                    ProviderInfo providerInfo = requesterContext.getPackageManager()
                                            .resolveContentProvider(authority, 0);
                                    if (providerInfo == null) {
                                        String message = StringUtils.concatThree("content provider package name conflict. Expected:",
                                                packageName, " Found: No provider info.");
                                        throw new IllegalArgumentException(message);
                                    }
                                    String providerPackageName = providerInfo.packageName;
                                    if (!packageName.equals(providerPackageName)) {
                                        String message = StringUtils.concatFour("content provider package name conflict. Expected:",
                                                packageName, " Found:", providerPackageName);
                                        throw new IllegalArgumentException(message);
                                    }
                                    if (!SignatureChecker.isTrusted(requesterContext, packageName)) {
                                        throw new IllegalArgumentException("app signature mismatch");
                                    }
                                    Cursor cursor = client.query(Uri.parse(StringUtils.concat("content://", authority)),
                                            null, null, null, null);
                                    // A null or empty cursor is treated as a failure through the
                                    // same exception path.
                                    if (cursor == null || !cursor.moveToFirst()) {
                                        String message = StringUtils.concat("empty Cursor object from package ", packageName);
                                        throw new IllegalArgumentException(message);
                                    }
                                    ((PhoneIdRecordBase) phoneIdRecord).timestamp = System.currentTimeMillis();
                                    ((PhoneIdRecordBase) sfdidRecord).timestamp = System.currentTimeMillis();
                                    // getColumnIndex returns -1 for an absent column. A provider
                                    // lacking the phone id or timestamp column therefore produces
                                    // a FAILED record, while columns that are present but hold
                                    // empty values produce NULL.
                                    int phoneIdColumn = cursor.getColumnIndex("COL_PHONE_ID");
                                    int timestampColumn = cursor.getColumnIndex("COL_TIMESTAMP");
                                    int originColumn = cursor.getColumnIndex("COL_ORIGIN");
                                    boolean phoneIdFound = false;
                                    if (phoneIdColumn >= 0 && timestampColumn >= 0) {
                                        String phoneId = cursor.getString(phoneIdColumn);
                                        String timestamp = cursor.getString(timestampColumn);
                                        String origin = null;
                                        if (originColumn >= 0) {
                                            origin = cursor.getString(originColumn);
                                        }
                                        if (phoneId != null && phoneId.length() > 0 && timestamp != null
                                                && timestamp.length() > 0) {
                                            // The timestamp column holds a decimal string;
                                            // Long.parseLong throws on anything else, which lands
                                            // in the catch and counts as no phone id.
                                            long parsedTimestamp = Long.parseLong(timestamp);
                                            phoneIdRecord.phoneId = new PhoneIdInfo(phoneId, parsedTimestamp, origin);
                                            // Only a complete phone id is passed to the updater
                                            // and marks this package as answered.
                                            phoneIdRequester.phoneIdUpdater.onPhoneIdReceived(phoneIdRecord);
                                            phoneIdFound = true;
                                        } else {
                                            ((PhoneIdRecordBase) phoneIdRecord).status = RecordStatus.NULL;
                                        }
                                    } else {
                                        ((PhoneIdRecordBase) phoneIdRecord).status = RecordStatus.FAILED;
                                    }
                                    // receivedPhoneId takes the phone id outcome before the sfdid
                                    // columns are read, so a failure in the sfdid part does not
                                    // undo a phone id already received.
                                    receivedPhoneId = phoneIdFound;
                                    int sfdidColumn = cursor.getColumnIndex("COL_SFDID");
                                    int sfdidCreationColumn = cursor.getColumnIndex("COL_SFDID_CREATION_TS");
                                    int sfdidGpColumn = cursor.getColumnIndex("COL_SFDID_GP");
                                    int sfdidGaColumn = cursor.getColumnIndex("COL_SFDID_GA");
                                    // The sfdid part needs all four columns present and all four
                                    // values non-empty, and the creation time must parse as a
                                    // long. It is judged independently of the phone id result.
                                    if (sfdidColumn >= 0 && sfdidCreationColumn >= 0 && sfdidGpColumn >= 0
                                            && sfdidGaColumn >= 0) {
                                        String sfdid = cursor.getString(sfdidColumn);
                                        String sfdidCreationTs = cursor.getString(sfdidCreationColumn);
                                        String sfdidGp = cursor.getString(sfdidGpColumn);
                                        String sfdidGa = cursor.getString(sfdidGaColumn);
                                        if (sfdid != null && sfdid.length() != 0 && sfdidCreationTs != null
                                                && sfdidCreationTs.length() != 0 && sfdidGp != null
                                                && sfdidGp.length() != 0 && sfdidGa != null
                                                && sfdidGa.length() != 0) {
                                            long creationTime = Long.parseLong(sfdidCreationTs);
                                            sfdidRecord.sfdid = new SfdidInfo(creationTime, sfdidGp, sfdidGa);
                                            sfdidRecord.status = RecordStatus.NEW;
                                        } else {
                                            sfdidRecord.status = RecordStatus.NULL;
                                        }
                                    } else {
                                        sfdidRecord.status = RecordStatus.FAILED;
                                    }
                                    // Only the first row is read; any extra rows are reported as a
                                    // soft error when an error reporter is present.
                                    if (cursor.moveToNext() && phoneIdRequester.errorReporter != null) {
                                        CrashReporter.reportSoftError("PhoneIdRequester", null, "Multiple records in cursor",
                                                null, false);
                                    }
                                    cursor.close();
                                } catch (Exception e) {
                                    ((PhoneIdRecordBase) phoneIdRecord).timestamp = System.currentTimeMillis();
                                    ((PhoneIdRecordBase) sfdidRecord).timestamp = System.currentTimeMillis();
                                    // Soft errors carry the exception message and are sent only
                                    // when the requester has an error reporter. The exception is
                                    // not rethrown, so one bad package does not stop the loop.
                                    if (phoneIdRequester.errorReporter != null) {
                                        CrashReporter.reportSoftError("PhoneIdRequester", null, e.getMessage(), e, false);
                                    }
                                } finally {
                                    // The provider client is released whether the query succeeded
                                    // or threw.
                                    client.release();
                                }
                                // When a provider client was obtained, both records go to the sink
                                // whether the attempt succeeded or not, so failures are recorded
                                // too.
                                RecordSink requesterSink = phoneIdRequester.recordSink;
                                if (requesterSink != null) {
                                    requesterSink.accept(phoneIdRecord);
                                    requesterSink.accept(sfdidRecord);
                                }
                                // A package that answered through its provider triggers a listener
                                // notification and skips the broadcast fallback.
                                if (receivedPhoneId) {
                                    if (requestListener != null) {
                                        requestListener.notifyRequestsSent();
                                    }
                                    continue;
                                }
                            }
                            // Fall back to asking the other app over an ordered broadcast
                            Intent intent = new Intent();
                            // setPackage limits the broadcast to the candidate package.
                            intent.setAction("com.facebook.GET_PHONE_ID");
                            intent.setPackage(packageName);
                            // An "auth" PendingIntent created by this app travels in the extras.
                            // The ordered broadcast starts with result code 1, and
                            // PhoneIdBroadcastReceiver handles the result using the same updater
                            // and sink as the provider path.
                            PendingIntent authIntent = PendingIntent.getActivity(requesterContext, 0, new Intent(),
                                    PendingIntent.FLAG_UPDATE_CURRENT);
                            Bundle extras = new Bundle();
                            extras.putParcelable("auth", authIntent);
                            PhoneIdInfo currentPhoneId = phoneIdStore.getPhoneId();
                            PhoneIdRecord broadcastRecord = new PhoneIdRecord(packageName, currentPhoneId, "broadcasts");
                            PhoneIdUpdater phoneIdUpdater = phoneIdRequester.phoneIdUpdater;
                            RecordSink requesterSink = phoneIdRequester.recordSink;
                            // An ordered broadcast is delivered asynchronously, so its result
                            // reaches the receiver after this loop has moved on.
                            requesterContext.sendOrderedBroadcast(intent, null,
                                    new PhoneIdBroadcastReceiver(phoneIdUpdater, requesterSink, broadcastRecord), null, 1,
                                    null, extras);
                        }
                        // The listener is notified once more after all packages were tried,
                        // including when the list was empty.
                        if (requestListener != null) {
                            requestListener.notifyRequestsSent();
                        }
                    }
                }
            } catch (Throwable t) {
                LacrimaTrace.endSection(-1570772665);
                throw t;
            }
            LacrimaTrace.endSection(-373206141);

            // Record that the app was foregrounded
            LacrimaTrace.beginSection("MLiteFamilyDeviceAnalytics.recordAppForegrounded", -1020631728);
            try {
                FamilyDeviceAnalytics.recordAppForegrounded();
            } catch (Throwable t) {
                LacrimaTrace.endSection(-2118010886);
                throw t;
            }
            LacrimaTrace.endSection(275378291);

            // Fetch updated gatekeeper state
            LacrimaTrace.beginSection(
                    "MLiteGatekeeperFetchHooks.onDailyTasks",
                    628196710);
            try {
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    // The gatekeeper fetch result goes through FetchResultHandler.apply. An
                    // IOException is only logged as a warning so the remaining daily tasks still
                    // run; any other throwable ends the job.
                    FetchResultHandler.apply(GatekeeperFetch.getInstance().fetch(
                            "MLiteGatekeeperFetchHooks.onDailyTasks"));
                } catch (IOException e) {
                    Logger.logWarningWithCause(
                            "MLiteGatekeeperFetchHooks",
                            e,
                            "GK fetch failure");
                }
            } catch (Throwable t) {
                LacrimaTrace.endSection(387690830);
                throw t;
            }
            LacrimaTrace.endSection(97408355);

            // Cleanup old log files
            LacrimaTrace.beginSection("FileLoggerCleanUpJobs.dailyCleanup", -1144234745);
            try {
                // Deletes expired log files again, this time ignoring the returned flag.
                ClassUsageUploader.getInstance().deleteExpiredLogFiles();
            } catch (Throwable t) {
                LacrimaTrace.endSection(-807237813);
                throw t;
            }
            LacrimaTrace.endSection(1551572144);

            // Handle low disk space
            LacrimaTrace.beginSection("LowDiskSpaceHandler.maybeClearDiskSpace", -2020467452);
            try {
                synchronized (LowDiskSpaceHandler.class) {
                    Logger.logDebugTagged("LowDiskSpaceHandler", "maybeClearDiskSpace");
                    // Usable space on the files directory is measured in bytes; 104857600 = 100 ×
                    // 1024 × 1024.
                    long usableSpace = AppContextProvider.get().getFilesDir().getUsableSpace();
                    // Only act below 100 MB of usable space, at most once a day
                    if (usableSpace < 104857600L) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // A stored time of -1 means no clear was ever recorded, which allows an
                        // immediate clear.
                        long lastClearTime = SharedPrefsProvider.getInstance().getPrefs("LowDiskSpaceHandler")
                                .getLong("last_clear_time", -1L);
                        // The comparison is strictly greater. Example: after a clear at time T, a
                        // run at T + 86400000 does not clear, and one at T + 86400001 does.
                        if (lastClearTime == -1L || currentTimeMillis - lastClearTime > 86400000L) {
                            Logger.logDebugTagged("LowDiskSpaceHandler",
                                    "pass conditions to clear cache, try to clear cache");
                            // -1 marks a size that could not be measured; if the first measurement
                            // throws, both sizes are logged as -1.
                            long cacheSizeBefore = -1L;
                            long cacheSizeAfter;
                            boolean cleared;
                            try {
                                cacheSizeBefore = FileSizeUtils.getDirectorySize(AppContextProvider.get().getCacheDir(), null);
                                new CacheClearer();
                                // The flag returned by CacheUtils.clearCacheDir decides whether
                                // the clear time is stored.
                                cleared = CacheUtils.clearCacheDir();
                                cacheSizeAfter = FileSizeUtils.getDirectorySize(AppContextProvider.get().getCacheDir(), null);
                            } catch (Exception e) {
                                Logger.logErrorWithCause("LowDiskSpaceHandler", e, "should not throw exception");
                                // A failure during measuring or clearing is logged as an error and
                                // treated as not cleared. Example: if 5242880 bytes were measured
                                // before the failure, the event logs 5242880 before and -1 after.
                                cacheSizeAfter = -1L;
                                cleared = false;
                            }
                            // The cache event is sampled. When selected, it records the sizes
                            // before and after cleanup and the usable space that triggered the
                            // clear.
                            LogEvent eventConfig = EventFactory.create(Analytics.getLogger(), "mlite_cache_daily_clear",
                                    LoggingPolicy.DEFAULT);
                            StructuredEvent event = new USLEBaseShape0S0000000(eventConfig);
                            if (event.event.isSampled()) {
                                event.addLong("cache_size_pre_cleanup", cacheSizeBefore);
                                event.addLong("cache_size_after_cleanup", cacheSizeAfter);
                                event.addLong("usable_space_size", usableSpace);
                                event.log();
                            }
                            // The clear time is saved only after a successful clear, so a failed
                            // attempt does not hold off the next run's retry for a day.
                            if (cleared) {
                                PrefsEditor editor = SharedPrefsProvider.getInstance().getPrefs("LowDiskSpaceHandler").edit();
                                editor.putLong("last_clear_time", currentTimeMillis);
                                editor.apply();
                            }
                        }
                    }
                }
            } catch (Throwable t) {
                LacrimaTrace.endSection(-1683096340);
                throw t;
            }
            LacrimaTrace.endSection(-1720203832);

            // Remove expired media upload records
            LacrimaTrace.beginSection("MediaUploadCache.removeExpiredRecords", 1141749994);
            try {
                synchronized (MediaUploadCache.class) {
                    // Expiry is judged against SystemClock.elapsedRealtime, milliseconds since
                    // boot.
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    Set<String> expiredKeys = new HashSet<>();
                    // A key without a value throws NullPointerException, and so does an expired
                    // entry without a mediaId. Either one ends the job through this section's
                    // catch.
                    for (MediaSendKey key : (Set<MediaSendKey>) MediaUploadCache.getInstance().entries.keySet()) {
                        Object value = MediaUploadCache.getInstance().entries.get(key);
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        MediaUploadResult uploadResult = (MediaUploadResult) value;
                        // An entry expires once sendStartTime + expiryMs is at or before now.
                        // Example: if expiryMs were 1000 and sendStartTime 5000, a now of 6000
                        // gives 6000 <= 6000, so the entry is expired.
                        if (key.sendStartTime + MediaUploadCache.expiryMs <= elapsedRealtime) {
                            String recordKey = uploadResult.mediaId;
                            if (recordKey == null) {
                                throw new NullPointerException();
                            }
                            // Expired records are gathered by mediaId and removed in a second
                            // loop, so the map is not changed while its key set is being iterated.
                            // Removal goes through removeRecord with the mediaId, not through the
                            // key.
                            expiredKeys.add(recordKey);
                        }
                    }
                    for (String recordKey : expiredKeys) {
                        MediaUploadCache.getInstance().removeRecord(recordKey);
                    }
                }
            } catch (Throwable t) {
                LacrimaTrace.endSection(-435056662);
                throw t;
            }
            LacrimaTrace.endSection(2089599700);

            // Clean up media temp files
            LacrimaTrace.beginSection(
                    "MediaTempFilesRetentionUtil.onDailyTask",
                    -1523598236);
            try {
                // Leaves all selection and deletion of temp files to
                // MediaTempFilesRetentionUtil.cleanUpTempFiles.
                Logger.logInfoTagged("MediaTempFilesRetentionUtil", "On daily task to clean up media temp files");
                MediaTempFilesRetentionUtil.cleanUpTempFiles();
            } catch (Throwable t) {
                LacrimaTrace.endSection(749640824);
                throw t;
            }
            LacrimaTrace.endSection(-996455730);

            LacrimaTrace.beginSection(
                    "PreallocatedDatabaseHackHooks.maybeApplyPreallocation",
                    -1000697726);
            LacrimaTrace.endSection(2084725030);

            // Fetch Profilo (Loom) config
            LacrimaTrace.beginSection(
                    "MLiteProfiloConfigSync.syncConfig",
                    1829990350);
            try {
                // The config request is sent only when the logger state reports initialized;
                // otherwise this step does nothing.
                if (ProfiloLoggerState.initialized) {
                    // Builds a GET on path "me" with host prefix "graph" that asks for the
                    // loom_config_v2 field; ProfiloConfigCallback is set to receive the response
                    // before execute is called.
                    GraphRequestBuilder request = GraphRequestFactory.getInstance().create("mLiteProfiloSyncRequest");
                    request.mHostPrefix = "graph";
                    request.mHttpMethod = "get";
                    request.mPath = "me";
                    request.addParameter("fields", "loom_config_v2");
                    request.setCallback(new ProfiloConfigCallback());
                    request.execute();
                }
            } catch (Throwable t) {
                LacrimaTrace.endSection(516762521);
                throw t;
            }
            LacrimaTrace.endSection(283183112);

            // Refresh the push token
            LacrimaTrace.beginSection("MLitePushTokenRefresher.onDailyCheck", 20851920);
            try {
                // Leaves the daily push token refresh entirely to PushTokenRefresher.refresh.
                PushTokenRefresher.refresh();
            } catch (Throwable t) {
                LacrimaTrace.endSection(1116656362);
                throw t;
            }
            LacrimaTrace.endSection(386568421);

            // Fetch updated quick experiment state
            LacrimaTrace.beginSection(
                    "MLiteQuickExperimentHooks.onDailyTasks",
                    -1354247481);
            try {
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    // Same pattern as the gatekeeper fetch: an IOException is logged as a warning,
                    // and any other throwable ends the job.
                    FetchResultHandler.apply(QuickExperimentFetch.getInstance().fetch());
                } catch (IOException e) {
                    Logger.logWarningWithCause(
                            "MLiteQuickExperimentHooks",
                            e,
                            "QE fetch failure");
                }
            } catch (Throwable t) {
                LacrimaTrace.endSection(440323127);
                throw t;
            }
            LacrimaTrace.endSection(-1665276133);

            // Fix UI status of offline-queued outbound messages that have no queue payload
            LacrimaTrace.beginSection("UnsentMessageVerifier.onDailyTasks", -688703969);
            try {
                // Skipped entirely when UserSession reports no user id.
                if (UserSession.getInstance().getUserId() != null) {
                    Logger.logDebugTagged("UnsentMessageVerifier", "alarm/unsent-message-verification");

                    ServiceLocator.initialize();

                    CoreDbProvider db = CoreDbProvider.instance;
                    // All repairs in this run share one transaction. It is marked successful only
                    // after the whole cursor was processed and closed, and end runs in the finally
                    // on every path, so a throw mid-loop leaves the transaction without
                    // markSuccessful.
                    DatabaseTransaction txn = TransactionBuilder.begin(new TransactionBuilder(db));
                    try {
                        // The query lists sent-queued messages; column 1 is read as the offline
                        // threading id and column 2 as the server thread key.
                        Cursor queuedCursor = DatabaseHelper.getInstance().query(new SentQueuedQueryProvider());
                        CursorWrapper cursor = new PinnedCursor(queuedCursor);
                        try {
                            ServiceLocator.initialize();

                            ServiceLocator.initialize();
                            // Messages whose offline threading id is already in
                            // UnsentMessageState.queuedThreadIds are left alone; only the rest are
                            // repaired.
                            ThreadCollector queuedThreads = UnsentMessageState.queuedThreadIds;

                            while (cursor.moveToNext()) {
                                Cursor row = cursor.cursor;
                                String offlineThreadingId = row.getString(1);
                                if (!queuedThreads.contains(offlineThreadingId)) {
                                    String serverThreadKey = row.getString(2);
                                    // The IFNULL subquery returns -1 when no message row has this
                                    // offline threading id. That case is logged as an error and
                                    // the row is skipped.
                                    SQLiteStatement statement = db.getWritableDatabase()
                                            .compileStatement("SELECT IFNULL ((SELECT view_flags FROM messages WHERE offline_threading_id = ?), -1)");
                                    statement.bindString(1, offlineThreadingId);
                                    int viewFlags = (int) statement.simpleQueryForLong();
                                    if (viewFlags == -1) {
                                        Logger.logErrorVarargs(
                                                "UnsentMessageVerifier",
                                                "Send message doesn't exist in db, offlineThreadingId=%s",
                                                offlineThreadingId);
                                        continue;
                                    }
                                    // Bit 0x80000 is ORed into the stored flags before the status
                                    // is derived from them. Example: flags 3 become 0x80003, which
                                    // is 524291, and computeStatus receives that value.
                                    viewFlags |= 0x80000;
                                    int messageStatus = MessageStatusCodes.computeStatus(viewFlags);

                                    // The update is created through the transaction and writes the
                                    // new flags and the derived status for this offline threading
                                    // id.
                                    Statement mutation = (SentStatusUpdate) txn.prepare(new SentStatusUpdater()).create();
                                    FieldWriter fields = mutation.fields;
                                    fields.putInteger(1, viewFlags);
                                    fields.putInteger(2, messageStatus);
                                    fields.putBoolean(0, false);
                                    fields.putString(3, offlineThreadingId);
                                    mutation.execute();

                                    // The message's queue entry is cleared through the same
                                    // transaction as the flag update, so both are covered by the
                                    // single markSuccessful and end below.
                                    QueueCleaner.clearQueue(txn, offlineThreadingId, false);

                                    Logger.logDebugWithTwoArgs(
                                            "UnsentMessageVerifier",
                                            "Unsent message with no queue payload detected, offlineThreadingId: [%s], serverThreadKey: [%s]",
                                            offlineThreadingId,
                                            serverThreadKey);

                                    // A sampled analytics event is attempted for each repaired
                                    // message, carrying its offline threading id and thread key.
                                    AnalyticsEvent2 event =
                                            AnalyticsLoggerFactory.create(UnsentMessageEvents.UNSENT_MESSAGE);
                                    if (event.isSampled()) {
                                        event.addString("otid", offlineThreadingId);
                                        event.addString("thread_key", serverThreadKey);
                                        event.log();
                                    }
                                }
                            }
                        } catch (Throwable t) {
                            try {
                                // On failure the cursor is closed on a best-effort basis, any
                                // error from close is swallowed, and the original throwable is
                                // rethrown.
                                cursor.close();
                            } catch (Throwable ignored) {
                            }
                            throw t;
                        }
                        cursor.close();

                        // Reached only after the loop finished and the cursor was closed.
                        txn.markSuccessful();
                    } finally {
                        txn.end();
                    }
                }
            } catch (Throwable t) {
                LacrimaTrace.endSection(692414116);
                throw t;
            }
            LacrimaTrace.endSection(1280557550);

            // Start background measurement
            LacrimaTrace.beginSection("MLiteBigFootForegroundWorker.maybeLazyDispatch", -1184082404);
            try {
                // The flag check and the dispatch run under the BigFootForegroundState class lock,
                // so they do not interleave with other code synchronized on that class.
                synchronized (BigFootForegroundState.class) {
                    // Dispatch happens only when this feature flag is on; otherwise the section
                    // does nothing.
                    if (ComposerFeatureFlags.isEnabled(32, false)) {
                        BigFootForegroundState instance = BigFootForegroundState.getInstance();
                        ForegroundMeasurerHolder.dispatch(instance);
                    }
                }
            } catch (Throwable t) {
                LacrimaTrace.endSection(1119615884);
                throw t;
            }
            LacrimaTrace.endSection(58114258);
        } finally {
            // Reschedule this job
            scheduleDailyJob();
        }

        // Reached only when every section completed without throwing.
        return true;
    }
}
