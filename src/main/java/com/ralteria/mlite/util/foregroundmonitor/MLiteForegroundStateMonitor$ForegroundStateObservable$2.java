/*
 * Handles the app going to the background. It notifies the shared ForegroundStateObservable with
 * code 2 and stops there if the observable is stopped. Otherwise it runs traced hooks in order:
 * analytics session callbacks, app state event, RAM usage log, battery and CPU spin state, a
 * funnel logger message, class usage uploads, the memory trim schedule and memory events, two
 * mailbox analytics requests, and the sync job manager message. Several hooks mirror the
 * foreground runnable on the same objects: the session holder lock, the battery handler, the CPU
 * spin controller and the memory trim scheduler's pendingTrim slot.
 */
package com.ralteria.mlite.util.foregroundmonitor;

import app.mlite.AnalyticsEvent2;
import app.mlite.AnalyticsLoggerFactory;
import app.mlite.AnalyticsSessionHolder;
import app.mlite.AppContextProvider;
import app.mlite.AppGlobals;
import app.mlite.AppStateEventName;
import app.mlite.BatteryHookController;
import app.mlite.ClassTracingPrefs;
import app.mlite.ClassUsageUploadCallback;
import app.mlite.ClassUsageUploader;
import app.mlite.ComposerFeatureFlags;
import app.mlite.CpuSpinController;
import app.mlite.CpuSpinSupport;
import app.mlite.DeviceIdProvider;
import app.mlite.ExperimentConfig;
import app.mlite.FileRequestBody;
import app.mlite.ForegroundStateObservable;
import app.mlite.FunnelHandler;
import app.mlite.FunnelLogger;
import app.mlite.FunnelLoggerFactory;
import app.mlite.FutureResult;
import app.mlite.GraphRequestBuilder;
import app.mlite.GraphRequestFactory;
import app.mlite.LacrimaTrace;
import app.mlite.Logger;
import app.mlite.LowMemoryCheck;
import app.mlite.MailboxAnalytics;
import app.mlite.MailboxAnalyticsLoggingHolder;
import app.mlite.MailboxOperation;
import app.mlite.MailboxProfileDataCallback;
import app.mlite.MailboxRequest;
import app.mlite.MemoryEventSink;
import app.mlite.MemoryManager;
import app.mlite.MemoryManagerBinding;
import app.mlite.MemoryTrimScheduler;
import app.mlite.MLiteSyncJobManager;
import app.mlite.MsysConfig;
import app.mlite.MsysSubscriptionB;
import app.mlite.MultipartPart;
import app.mlite.RamUsageLogger;
import app.mlite.SessionManagerHooks;
import app.mlite.StringUtils;
import app.mlite.UserSession;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import com.facebook.common.dextricks.classid.ClassId;
import com.facebook.common.dextricks.classtracing.logger.ClassTracingLoggerLite;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPOutputStream;

public final class MLiteForegroundStateMonitor$ForegroundStateObservable$2 implements Runnable {
    /**
     * Observable notified at the start of run; its stopped flag decides whether any background
     * hooks run.
     */
    public final ForegroundStateObservable observable;

    public MLiteForegroundStateMonitor$ForegroundStateObservable$2(ForegroundStateObservable foregroundStateObservable) {
        this.observable = foregroundStateObservable;
    }

    @Override
    public final void run() {
        // Observers are notified before the stopped check, so they learn of the background
        // transition even when the hooks are skipped.
        ForegroundStateObservable.notifyObservers(this.observable, 2);
        if (this.observable.stopped) {
            return;
        }
        // As in the foreground runnable, an exception ends its own trace section with a separate
        // id and is rethrown, which skips every later hook.
        LacrimaTrace.begin("AnalyticsSessionManagerHooks.onAppBackgrounded", -1398372632);
        try {
            AnalyticsSessionHolder analyticsSessionHolder = AnalyticsSessionHolder.instance;
            // The flag is cleared before onBackground runs. The call is made under the holder's
            // monitor, the same lock the foreground runnable uses around onForeground.
            analyticsSessionHolder.foreground = false;
            synchronized (analyticsSessionHolder) {
                ((SessionManagerHooks) analyticsSessionHolder).callbacks.onBackground();
            }
        } catch (Throwable th) {
            LacrimaTrace.end(2132457010);
            throw th;
        }
        LacrimaTrace.end(648378791);

        LacrimaTrace.begin("AppStateAnalytics.recordAppBackgrounded", 40347789);
        try {
            AnalyticsEvent2 analyticsEventAppStates = AnalyticsLoggerFactory.create(AppStateEventName.DEFAULT);
            if(analyticsEventAppStates.isEnabled()){
                analyticsEventAppStates.put("state", "background");
                analyticsEventAppStates.log();
            }
        } catch (Throwable th) {
            LacrimaTrace.end(1848127858);
            throw th;
        }
        LacrimaTrace.end(2130006904);

        LacrimaTrace.begin("RamUsageAnalytics.recordAppBackgrounded", 1792274381);
        try {
            // RAM usage is logged with the "bg" tag only while RamUsageLogger.enabled is set.
            if(RamUsageLogger.enabled){
                RamUsageLogger.log("bg");
            }
        } catch (Throwable th) {
            LacrimaTrace.end(-678340636);
            throw th;
        }
        LacrimaTrace.end(813313088);

        LacrimaTrace.begin("MLiteBatteryHooks.recordAppBackgrounded", 351503813);
        try {
            if(ComposerFeatureFlags.isEnabled(79, false)){
                // Message 101 goes to the same battery handler that receives 102 from the
                // foreground runnable.
                BatteryHookController.getInstance().batteryHandlerHolder.handler.sendEmptyMessage(101);
            }
        } catch (Throwable th) {
            LacrimaTrace.end(-1248947112);
            throw th;
        }
        LacrimaTrace.end(1131419112);

        LacrimaTrace.begin("MLiteCpuSpinHooks.recordAppBackgrounded", 704803380);
        try {
            if(CpuSpinSupport.isSupported()){
                // The controller is created lazily as in the foreground runnable, and the spinner
                // is set to the backgroundState.
                CpuSpinController cpuSpinController = CpuSpinController.instance;
                if (cpuSpinController == null) {
                    cpuSpinController = new CpuSpinController();
                    CpuSpinController.instance = cpuSpinController;
                }
                cpuSpinController.spinner.setState(cpuSpinController.backgroundState);
            }
        } catch (Throwable th) {
            LacrimaTrace.end(1712949501);
            throw th;
        }
        LacrimaTrace.end(268801867);

        LacrimaTrace.begin("MLiteFunnelLoggerHooks.onAppBackgrounded", -1905002653);
        try {
            FunnelLogger funnelLogger = FunnelLoggerFactory.instance;
            // Message 6 is posted to the funnel logger's handler while holding the logger's
            // monitor.
            synchronized (funnelLogger) {
                FunnelHandler funnelHandler = funnelLogger.handler;
                funnelHandler.sendMessage(funnelHandler.obtainMessage(6));
            }
        } catch (Throwable th) {
            LacrimaTrace.end(-1408768812);
            throw th;
        }
        LacrimaTrace.end(642835);

        LacrimaTrace.begin("FileLoggerHooks.onAppBackgroundedOnWorkerThread", -881725847);
        try {
            if(ExperimentConfig.get().getBoolean(1, (short) -32228, false)){
                ClassUsageUploader.get().upload();
            }
        } catch (Throwable th) {
            LacrimaTrace.end(-81527074);
            throw th;
        }
        LacrimaTrace.end(-707445101);

        LacrimaTrace.begin("ClassUsageInfoUploader.maybeUploadClassUsageInfo", -1115125597);
        try {
            Context context = AppContextProvider.get();
            // Feature flag 41 becomes 1 or 0. That value is both written to the per-process prefs
            // and used to decide whether class ids are uploaded below.
            int classTracingLoggerEnabledForProcess =
                    ComposerFeatureFlags.isEnabled(
                            41, false) ? 1 : 0;

            Logger.debugFormat("ClassUsageInfoGKBootstrapManager",
                    "Update Class Usage logging GK bootstrap to: %b",
                    classTracingLoggerEnabledForProcess != 0);

            // Per-process flags are written only after ClassId reports it is initialized; the
            // upload below does not depend on this.
            if(ClassId.sInitialized){
                try {
                    // A set is used because several services can share one process name. Each
                    // distinct name gets a preference key formed by appending it to
                    // classtracinglogger_enable_.
                    Set<String> hashSet = new HashSet<>();

                    ServiceInfo[] serviceInfoArr =
                            context.getPackageManager().getPackageInfo(context.getPackageName(),
                                    516).services;
                    for (ServiceInfo serviceInfo : serviceInfoArr) {
                        hashSet.add(serviceInfo.processName);
                    }
                    for(Object classIdSession2 : hashSet){
                        String prefsEditor = (String) classIdSession2;
                        ClassTracingPrefs.setEnabled(context, StringUtils.concat("classtracinglogger_enable_", prefsEditor), classTracingLoggerEnabledForProcess);
                    }
                } catch(PackageManager.NameNotFoundException notFoundException) {
                    // A failed package lookup only skips the per-process flags; the upload step
                    // still runs.
                    Logger.warn(ClassTracingLoggerLite.class,
                            "Package manager failed. Not logging.", notFoundException);
                }
            }
            if(classTracingLoggerEnabledForProcess != 0){
                // The boxed ids are copied into a primitive array so that each can be written with
                // writeLong.
                Long[] longArr = (Long[]) ClassTracingLoggerLite.A00.toArray(new Long[0]);
                int length = longArr.length;
                long[] jArr = new long[length];

                for(int i = 0; i < length; i++){
                    jArr[i] = longArr[i];
                }

                // With no collected ids, nothing is written or sent.
                if(length == 0){
                    Logger.debug("ClassUsageInfoUploader", "No class ids info to upload");
                }
                else {
                    File fileCacheDir1 = AppContextProvider.get().getCacheDir();
                    File file3 = new File(fileCacheDir1, "classids");
                    // The cache file "classids" is overwritten each time as gzip-compressed 8-byte
                    // big-endian longs, so three ids make a 24-byte payload before compression.
                    // Try-with-resources closes the streams in reverse order, which finishes the
                    // gzip trailer.
                    try (FileOutputStream fileOutputStream = new FileOutputStream(file3);
                         GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(fileOutputStream);
                         DataOutputStream dataOutputStream = new DataOutputStream(gZIPOutputStream)) {
                        for (int i2 = 0; i2 < length; i2++) {
                            dataOutputStream.writeLong(jArr[i2]);
                        }
                        dataOutputStream.flush();
                    } catch (IOException e) {
                        Logger.error("ClassUsageInfoUploader", "IO exception trying to create class id file", e);
                    }
                    // The upload is attempted even when writing the file failed
                    Logger.debugFormat("ClassUsageInfoUploader", "Uploading class ids info with file size %d", file3.length());
                    // The request is a POST to the graph host at me/mobile_class_usages. It
                    // carries the device_id parameter and the file as a multipart part named
                    // classids with type application/gzip.
                    GraphRequestBuilder rc = GraphRequestFactory.getInstance().create("ClassUsageUpload");
                    rc.mHostPrefix = "graph";
                    rc.mHttpMethod = "POST";
                    rc.addParameter("device_id", DeviceIdProvider.get());
                    rc.mPath = "me/mobile_class_usages";
                    FileRequestBody fileRequestBody = new FileRequestBody(file3, "application/gzip");
                    MultipartPart r = new MultipartPart("classids",
                            "classids", fileRequestBody);
                    // The parts list is created only when the builder has none yet, and then holds
                    // this single file part.
                    List<MultipartPart> list = rc.parts;
                    if (list == null) {
                        list = new ArrayList<>(2);
                        rc.parts = list;
                    }
                    list.add(r);
                    // The callback receives the same file object that was uploaded.
                    rc.setCallback(new ClassUsageUploadCallback(file3));
                    rc.execute();
                }
            }
        } catch (Throwable th) {
            LacrimaTrace.end(1060790499);
            throw th;
        }
        LacrimaTrace.end(-204995437);

        LacrimaTrace.begin("MLiteMemoryManagerHooks.onAppBackgrounded", 532525562);
        try {
            MemoryManager memoryManagerInstance1 = AppGlobals.getInstance();
            // This uses the same gate as the foreground runnable: enabled settings and a set
            // service.
            if(!(!AppGlobals.getInstance().getSettings().isEnabled() || memoryManagerInstance1.service == null)){
                MemoryManagerBinding memoryBind = MemoryManager.getBinding(AppGlobals.getInstance());
                // Outside low memory, a trim is scheduled 5,000 ms after backgrounding unless one
                // is already pending. Backgrounded at 0 and foregrounded at 3,000 ms, the
                // foreground hook cancels it; foregrounded at 6,000 ms, the trim has already run.
                synchronized(memoryBind){
                    if(!LowMemoryCheck.isLowMemory()){
                        MemoryTrimScheduler scheduler = memoryBind.scheduler;
                        synchronized (scheduler) {
                            if(scheduler.pendingTrim == null){
                                scheduler.pendingTrim = scheduler.executor.schedule(scheduler.trimTask,
                                        5000L, TimeUnit.MILLISECONDS);
                            }
                        }
                    }
                }
            }

            MemoryEventSink memoryEventSink = AppGlobals.getInstance().getMemoryEventSink();
            if(memoryEventSink != null){
                // Events 2 and 6 are dispatched in that order, with no settings object.
                memoryEventSink.dispatch(2, null);
                memoryEventSink.dispatch(6, null);
            }
        } catch (Throwable th) {
            LacrimaTrace.end(1593181040);
            throw th;
        }
        LacrimaTrace.end(-1472636570);

        LacrimaTrace.begin("MsysPreAnalytics.recordWhenAppBackgrounded", 1523366038);
        try {
            // This runs only for a logged-in user with MsysConfig.config set.
            if(UserSession.get().isLoggedIn() && MsysConfig.config != null){
                // Two separate requests are submitted on the mailbox analytics callback handler,
                // each with its own FutureResult. Neither result is waited on here.
                MailboxAnalytics analyticsLoggingInstance =
                        MailboxAnalyticsLoggingHolder.getInstance();
                MailboxRequest mailboxRequestCHInstance1 =
                        ((MailboxOperation) analyticsLoggingInstance).callbackHandler;
                FutureResult futureResultMailboxA =
                        new FutureResult(mailboxRequestCHInstance1);
                mailboxRequestCHInstance1.submit(
                        new MailboxProfileDataCallback(
                                analyticsLoggingInstance, futureResultMailboxA));
                MailboxAnalytics analyticsLoggingInstance2 =
                        MailboxAnalyticsLoggingHolder.getInstance();
                MailboxRequest mailboxRequestCHInstance2 =
                        ((MailboxOperation) analyticsLoggingInstance2).callbackHandler;
                FutureResult futureResultMailboxB =
                        new FutureResult(mailboxRequestCHInstance2);
                mailboxRequestCHInstance2.submit(
                        new MsysSubscriptionB(
                                analyticsLoggingInstance2, futureResultMailboxB));
            }
        } catch (Throwable th) {
            LacrimaTrace.end(2002233701);
            throw th;
        }
        LacrimaTrace.end(-523420632);

        LacrimaTrace.begin("MLiteSyncJobManager.recordAppBackgrounded", 1477108275);
        try {
            // Message 4 marks background for the sync job manager, matching the 5 the foreground
            // runnable sends.
            MLiteSyncJobManager.sendDelayedMessage(
                    MLiteSyncJobManager.INSTANCE, 4);
        } catch (Throwable th) {
            LacrimaTrace.end(-439842002);
            throw th;
        }
        LacrimaTrace.end(567915081);
    }

}
