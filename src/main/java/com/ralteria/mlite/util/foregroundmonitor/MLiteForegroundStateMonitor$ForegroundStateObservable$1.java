/*
 * Handles the app coming to the foreground. It first notifies the shared ForegroundStateObservable
 * with code 1, and returns there if the observable is stopped. Otherwise it runs a fixed series of
 * traced hooks in order: the ads tracking status check, the analytics session callbacks, the app
 * state event, the battery handler message, the CPU spin state, the memory trim cancel and memory
 * events, the VSC presence settings sync, and the sync job manager message. The ads tracking check
 * and logAdsTrackingError share the "ads_tracking_status_prefs" preferences, which hold the last
 * logged status and a per-error throttle timestamp.
 */
package com.ralteria.mlite.util.foregroundmonitor;

import app.mlite.AdIdentity;
import app.mlite.AdsTrackingStatusData;
import app.mlite.AdvertisingInfoHolder;
import app.mlite.AnalyticsEvent2;
import app.mlite.AnalyticsLoggerFactory;
import app.mlite.AnalyticsSessionHolder;
import app.mlite.AnrDetectionSetup;
import app.mlite.AppContextProvider;
import app.mlite.AppGlobals;
import app.mlite.AppStateEventName;
import app.mlite.ApplicationContextProvider;
import app.mlite.BatteryHookController;
import app.mlite.ComposerFeatureFlags;
import app.mlite.ConfigStore;
import app.mlite.CpuSpinController;
import app.mlite.CpuSpinSupport;
import app.mlite.Database;
import app.mlite.DatabaseHolder;
import app.mlite.EventConstants;
import app.mlite.ExperimentConfig;
import app.mlite.ForegroundHookConfig;
import app.mlite.ForegroundHookConstant;
import app.mlite.ForegroundHookTask;
import app.mlite.ForegroundStateObservable;
import app.mlite.GmsAdvertisingResult;
import app.mlite.GooglePlayServicesAvailability;
import app.mlite.JobManager;
import app.mlite.LacrimaTrace;
import app.mlite.LiteJobScheduler;
import app.mlite.LogEvent;
import app.mlite.Logger;
import app.mlite.LowMemoryCheck;
import app.mlite.MLiteSyncJobManager;
import app.mlite.MailboxTracker;
import app.mlite.MemoryEventSink;
import app.mlite.MemoryManager;
import app.mlite.MemoryManagerBinding;
import app.mlite.MemoryTrimScheduler;
import app.mlite.MemoryTrimSettings;
import app.mlite.NullCheckUtil;
import app.mlite.PrefsEditor;
import app.mlite.SessionManagerHooks;
import app.mlite.SharedPrefsProvider;
import app.mlite.StringUtils;
import app.mlite.TaskScheduler;
import app.mlite.UserSession;
import app.mlite.VscSettingsStore;

import android.content.Context;

import com.facebook.analytics.structuredlogger.base.USLEBaseShape0S0000000;
import com.ralteria.mlite.jobscheduler.LiteJobScheduler$3;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class MLiteForegroundStateMonitor$ForegroundStateObservable$1 implements Runnable {
    /**
     * Observable notified at the start of run; its stopped flag decides whether any of the
     * foreground hooks run.
     */
    public final ForegroundStateObservable observable;

    public MLiteForegroundStateMonitor$ForegroundStateObservable$1(ForegroundStateObservable foregroundStateObservable) {
        this.observable = foregroundStateObservable;
    }

    /**
     * Sends one ls_ads_tracking_status_realtime error event, throttled per key. prefsEditor is the
     * preference key that holds when this error kind was last logged, and prefName is the message,
     * with the exception text appended when e is non-null. Nothing is logged or stored when the
     * event is not sampled.
     */
    public static void logAdsTrackingError(
            long now, String prefsEditor, String prefName, Exception e) {
        LogEvent mAnalyticsEvent =
                MailboxTracker.create(ApplicationContextProvider.get(),
                        "ls_ads_tracking_status_realtime", EventConstants.REALTIME);
        USLEBaseShape0S0000000 uSLEBaseShape0S0000000 = new USLEBaseShape0S0000000(mAnalyticsEvent);

        if(uSLEBaseShape0S0000000.event.isSampled()) {
            if(e != null) {
                prefName = StringUtils.concat(prefName, " ", e.toString());
            }

            // Each error kind is logged at most once per day
            if(Math.abs(now - SharedPrefsProvider.getPrefs("ads_tracking_status_prefs").getLong(prefsEditor, -1L)) >= 86400000L) {
                // A missing key reads as -1, so the first error of a kind always passes. With the
                // last log at 1,000 and now at 86,401,000, the gap is exactly 86,400,000 ms and it
                // logs. Because of Math.abs, a clock moved back by a day or more also counts as
                // due.
                uSLEBaseShape0S0000000.addValue("error", prefName);
                uSLEBaseShape0S0000000.log();

                // The timestamp is written only after a real log, so a throttled call leaves the
                // earlier time in place and the next due time does not move.
                PrefsEditor mPrefsEdit = SharedPrefsProvider.getPrefs("ads_tracking_status_prefs").edit();
                mPrefsEdit.putLong(prefsEditor, now);
                mPrefsEdit.apply();
            }
        }
    }

    @Override
    public final void run() {
        // Observers are notified before the stopped check, so they learn of the foreground
        // transition even when every hook below is skipped.
        ForegroundStateObservable.notifyObservers(this.observable, 1);
        if (this.observable.stopped) {
            return;
        }
        // Each hook below runs in its own trace section. On an exception the section is ended with
        // a separate id and the throwable is rethrown, which also skips every later hook in this
        // run.
        LacrimaTrace.begin("AdsTrackingStatusAnalytics.recordAppForegrounded", 1632052925);
        try {
            if (ComposerFeatureFlags.isEnabled(21, false)) {
                Logger.debug("MLite/AdsTrackingStatusAnalytics", "maybeUpdateAdsTrackingStatus");
                Context context = AppContextProvider.get();
                long currentTimeMillis = System.currentTimeMillis();
                // load data
                ConfigStore mPrefs =
                        SharedPrefsProvider.getPrefs("ads_tracking_status_prefs");
                // This is the state stored by the last status event. advertiserId defaults to an
                // empty string, so on first run any real advertising id differs from it and forces
                // an event.
                AdsTrackingStatusData adsTrackingStatusData = new AdsTrackingStatusData();
                adsTrackingStatusData.eventLoggedTimestamp =
                        mPrefs.getLong("event_logged_timestamp", -1L);
                adsTrackingStatusData.advertiserId = mPrefs.getString("advertiser_id", "");
                NullCheckUtil.checkNotNull(adsTrackingStatusData.advertiserId, "advertiserId");
                adsTrackingStatusData.trackingEnabled =
                        mPrefs.getBoolean("tracking_enabled", false);
                AdIdentity adIdentity = new AdIdentity(adsTrackingStatusData);
                // The advertising id is queried only when the availability check returns 0. Any
                // other result leaves the info null, and that result is still kept as the Play
                // Services status in gmsAdvResult.sequence.
                int isGooglePlayServicesAvailable =
                        GooglePlayServicesAvailability.instance.isAvailable(
                                context, 12451000);
                AdvertisingIdClient.Info advertisingIdClientinfo = null;
                if (isGooglePlayServicesAvailable == 0) {
                    try {
                        advertisingIdClientinfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                    } catch (IOException |
                             GooglePlayServicesNotAvailableException |
                             GooglePlayServicesRepairableException exceptionFailedGms) {
                        // A GMS failure is logged under its own throttle key and leaves the info
                        // null. That null then also triggers the generic "Fail to get advertising
                        // info." event below, so one failure can produce two error events.
                        logAdsTrackingError(
                                currentTimeMillis, "error_code_gms_failure_logged_timestamp", "Failure while using Google Mobile Service sdk to read advertising id.", exceptionFailedGms);
                    }
                }

                GmsAdvertisingResult gmsAdvResult = new GmsAdvertisingResult();
                gmsAdvResult.advertisingInfo = advertisingIdClientinfo;
                gmsAdvResult.sequence = isGooglePlayServicesAvailable;
                AdvertisingInfoHolder advertisingInfoHolder = new AdvertisingInfoHolder(gmsAdvResult);
                AdvertisingIdClient.Info advertisingIdClientinfo2 =
                        advertisingInfoHolder.advertisingInfo;
                // Without advertising info only the error is logged: the status event is not sent
                // and the stored state is not touched.
                if (advertisingIdClientinfo2 == null) {
                    logAdsTrackingError(
                            currentTimeMillis,
                            "error_code_unable_get_advertising_info_logged_timestamp",
                            "Fail to get advertising info.", null);
                } else if (Math.abs(currentTimeMillis - SharedPrefsProvider.getPrefs(
                        "ads_tracking_status_prefs").getLong("event_logged_timestamp", -1L))
                        >= 86400000L
                        || !adIdentity.advertiserId.equals(advertisingIdClientinfo2.getId())
                        || adIdentity.limitAdTracking != advertisingIdClientinfo2.isLimitAdTrackingEnabled()) {
                    // Logged once a day, or sooner when the advertising info has changed
                    int playServicesStatus = advertisingInfoHolder.sequence;
                    // The status event carries the current id, tracking_enabled as the inverse of
                    // limit-ad-tracking, and the raw availability code as a string.
                    LogEvent statusEvent =
                            MailboxTracker.create(ApplicationContextProvider.get(),
                                    "ls_ads_tracking_status_realtime", EventConstants.REALTIME);
                    USLEBaseShape0S0000000 statusShape = new USLEBaseShape0S0000000(statusEvent);
                    if (statusShape.event.isSampled()) {
                        String advertiserId = advertisingIdClientinfo2.getId();
                        statusShape.addValue("advertiser_id", advertiserId);
                        boolean limitAdTracking = advertisingIdClientinfo2.isLimitAdTrackingEnabled();
                        statusShape.event.addBoolean("tracking_enabled", !limitAdTracking);
                        statusShape.addValue("google_play_service_installation",
                                String.valueOf(playServicesStatus));
                        statusShape.log();

                        // Prefs are updated only when the event was sampled. An unsampled attempt
                        // therefore leaves the old timestamp and id in place, and the check runs
                        // again on the next foreground.
                        PrefsEditor mPrefsEditor =
                                SharedPrefsProvider.getPrefs(
                                        "ads_tracking_status_prefs").edit();
                        mPrefsEditor.putString("advertiser_id", advertiserId);
                        mPrefsEditor.putLong("event_logged_timestamp", currentTimeMillis);
                        mPrefsEditor.putBoolean("tracking_enabled", limitAdTracking);
                        mPrefsEditor.apply();
                    }
                }
            }
        } catch (Throwable th) {
            LacrimaTrace.end(-1978451708);
            throw th;
        }
        LacrimaTrace.end(-2074776021);

        LacrimaTrace.begin("AnalyticsSessionManagerHooks.onAppForegrounded", 1741202643);
        try {
            // The foreground flag is set before the callback runs. The callback is called while
            // holding the holder's monitor, the same lock the background runnable takes around
            // onBackground, so the two callbacks cannot overlap.
            AnalyticsSessionHolder analyticsSessionHolder =
                    AnalyticsSessionHolder.instance;
            analyticsSessionHolder.foreground = true;
            synchronized (analyticsSessionHolder) {
                ((SessionManagerHooks) analyticsSessionHolder).callbacks.onForeground();
            }
        } catch (Throwable th) {
            LacrimaTrace.end(-162447546);
            throw th;
        }
        LacrimaTrace.end(-684584692);

        LacrimaTrace.begin("AppStateAnalytics.recordAppForegrounded", -1278992148);
        try {
            AnalyticsEvent2 appStatesEvent = AnalyticsLoggerFactory.create(
                    AppStateEventName.DEFAULT);
            // The foreground state is recorded only when the logger reports the event as enabled.
            if(appStatesEvent.isEnabled()){
                appStatesEvent.put("state", "foreground");
                appStatesEvent.log();
            }
        } catch (Throwable th) {
            LacrimaTrace.end(1964062513);
            throw th;
        }
        LacrimaTrace.end(1493213887);

        LacrimaTrace.begin("MLiteBatteryHooks.recordAppForegrounded", -595187463);
        try {
            if(ComposerFeatureFlags.isEnabled(79, false)){
                // Message 102 goes to the same battery handler that receives 101 from the
                // background runnable.
                BatteryHookController.getInstance().batteryHandlerHolder.handler.sendEmptyMessage(102);
            }
        } catch (Throwable th) {
            LacrimaTrace.end(1931073874);
            throw th;
        }
        LacrimaTrace.end(-216929486);

        LacrimaTrace.begin("MLiteCpuSpinHooks.recordAppForegrounded", -1504009542);
        try {
            if(CpuSpinSupport.isSupported()){
                // The controller is created lazily and stored in its static instance field, just
                // as the background runnable does. The foreground runnable then switches the
                // spinner to the foregroundState.
                CpuSpinController cpuSpinController = CpuSpinController.instance;
                if (cpuSpinController == null) {
                    cpuSpinController = new CpuSpinController();
                    CpuSpinController.instance = cpuSpinController;
                }
                cpuSpinController.spinner.setState(cpuSpinController.foregroundState);
            }
        } catch (Throwable th) {
            LacrimaTrace.end(1405307660);
            throw th;
        }
        LacrimaTrace.end(-530425358);

        LacrimaTrace.begin("MLiteMemoryManagerHooks.onAppForegrounded", -1606004951);
        try {
            MemoryManager memoryManagerInstance1 = AppGlobals.getInstance();
            // This runs only when the memory manager settings are enabled and its service is set.
            if(!(!AppGlobals.getInstance().getSettings().isEnabled() || memoryManagerInstance1.service == null)){
                MemoryManagerBinding memoryBind =
                        MemoryManager.getBinding(AppGlobals.getInstance());
                // Outside low memory, a trim that the background hook scheduled is cancelled if it
                // has not yet run or been cancelled. It is cancelled without interrupting, and the
                // slot is cleared so a later background can schedule again. Under low memory the
                // pending trim is left to run.
                if(!LowMemoryCheck.isLowMemory()){
                    MemoryTrimScheduler scheduler = memoryBind.scheduler;
                    synchronized (scheduler) {
                        ScheduledFuture future = scheduler.pendingTrim;
                        if(future != null && (!future.isCancelled() && !scheduler.pendingTrim.isDone())){
                            scheduler.pendingTrim.cancel(false);
                            scheduler.pendingTrim = null;
                        }
                    }
                }
            }
            // When the sink is present it gets event 1, then event 5 with trim timings. Each
            // timing is read from ExperimentConfig with Long.MAX_VALUE as the last argument and is
            // read as seconds.
            MemoryEventSink memoryEventSink = AppGlobals.getInstance().getMemoryEventSink();
            if(memoryEventSink != null){
                memoryEventSink.dispatch(1, null);
                long timeForTrimCount = ExperimentConfig.get().getLong(1, 588L, Long.MAX_VALUE);
                long timeForTrimLoop = ExperimentConfig.get().getLong(1, 598L, Long.MAX_VALUE);
                TimeUnit timeUnit = TimeUnit.SECONDS;
                memoryEventSink.dispatch(5, new MemoryTrimSettings(timeForTrimCount,
                        timeForTrimLoop, timeUnit));
            }
        } catch (Throwable th) {
            LacrimaTrace.end(940813847);
            throw th;
        }
        LacrimaTrace.end(-852566672);

        LacrimaTrace.begin("VSCPresenceSettingsForegroundHook.onAppForegrounded", -1691739621);
        try {
            // The sync needs a logged-in user, VSC enabled, and more than the configured interval
            // since the stored timestamp. A missing timestamp reads as 0, so the first check
            // passes. With the 3,600,000 ms default, a sync done 59 minutes ago is skipped and one
            // done 61 minutes ago is not.
            if(UserSession.get().isLoggedIn() &&
                    VscSettingsStore.isVscEnabled() &&
                    Math.abs(System.currentTimeMillis() - VscSettingsStore.instance.getLong("vsc_last_settings_foreground_sync_timestamp", 0L))
                            > ExperimentConfig.get().getLong(0, 742L, 3600000L)){
                LiteJobScheduler liteJobSchedulerInstance = JobManager.getInstance();
                // The scheduler is synced before its database is checked for an existing job.
                liteJobSchedulerInstance.sync();
                Database database = DatabaseHolder.database;
                boolean mDirty = LiteJobScheduler.hasJobWithKey(
                        database.getWritableDatabase(),
                        "com.ralteria.mlite.presence.settingssync.VSCPresenceSettingsUpdateLiteJob.JOB_KEY",
                        true);
                // When a VSCPresenceSettingsUpdateLiteJob entry already exists, the scheduler's
                // executor runs LiteJobScheduler$3 if AnrDetectionSetup reports support. Otherwise
                // terminateJobs is called for that job key on the writable database.
                if (mDirty) {
                    if (AnrDetectionSetup.isSupported()) {
                        liteJobSchedulerInstance.executor.execute(
                                new LiteJobScheduler$3(
                                        liteJobSchedulerInstance));
                    } else {
                        LiteJobScheduler.terminateJobs(liteJobSchedulerInstance,
                                database.getWritableDatabase(),
                                "com.ralteria.mlite.presence.settingssync.VSCPresenceSettingsUpdateLiteJob.JOB_KEY");
                    }
                }
                ForegroundHookConstant config = ForegroundHookConfig.config;
                // A ForegroundHookTask is scheduled on every pass through this branch, whether or
                // not an existing job was found.
                TaskScheduler.schedule(new ForegroundHookTask("ForegroundHook", config), false);
            }
        } catch (Throwable th) {
            LacrimaTrace.end(-773536652);
            throw th;
        }
        LacrimaTrace.end(1069499480);

        LacrimaTrace.begin("MLiteSyncJobManager.recordAppForegrounded", -1064592100);
        try {
            // Message 5 marks foreground for the sync job manager; the background runnable sends
            // 4.
            MLiteSyncJobManager.sendDelayedMessage(
                    MLiteSyncJobManager.INSTANCE, 5);
        } catch (Throwable th) {
            LacrimaTrace.end(757769638);
            throw th;
        }
        LacrimaTrace.end(588021962);
    }
}
