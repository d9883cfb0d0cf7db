/*
 * Runs the one-time work that follows a cold start once its session reaches idle. It first emits a
 * cold-start-to-idle trace span, bumps a counter and reports the session's component names to
 * analytics and the debug log. It then runs a fixed sequence of hooks, each inside its own named
 * trace section: battery tracking, CPU spin state, a media-send job, memory trim limits, a stored
 * call record upload and pending call log upload. Every section closes itself and rethrows on
 * failure, so an exception in one hook ends the run before any later hook starts. This makes the
 * order of the sections significant.
 */
package com.facebook.crudolib.startup;

import app.mlite.ArrayBuilder;
import app.mlite.AnalyticsEvent2;
import app.mlite.AppContext;
import app.mlite.AppGlobals;
import app.mlite.ApplicationContextProvider;
import app.mlite.BatteryHookController;
import app.mlite.CallLogHolder;
import app.mlite.CallRecord;
import app.mlite.CallSummarySubmitter;
import app.mlite.ComponentState;
import app.mlite.ComposerFeatureFlags;
import app.mlite.ConfigStore;
import app.mlite.CoreCountersStore;
import app.mlite.CpuSpinController;
import app.mlite.CpuSpinSupport;
import app.mlite.CrashRateConfigHolder;
import app.mlite.DatabaseHelper;
import app.mlite.ExperimentConfig;
import app.mlite.ForegroundFlagSetter;
import app.mlite.IdleHandlerCallback;
import app.mlite.LacrimaTrace;
import app.mlite.LogPersistenceHolder;
import app.mlite.Logger;
import app.mlite.MediaCursorReader;
import app.mlite.MediaSendScheduler;
import app.mlite.MemoryEventSink;
import app.mlite.MemoryTrimSettings;
import app.mlite.PendingCallLogStore;
import app.mlite.PrefsEditor;
import app.mlite.StartupSession;
import app.mlite.StringUtils;
import app.mlite.TimeConverter;
import app.mlite.WakeLockState;
import app.mlite.WakeLockUtil;
import app.mlite.WakeState;
import app.mlite.WakeStateHolder;

import com.facebook.rsys.log.gen.CallSummaryInfo;
import com.facebook.rsys.log.gen.CallSummaryInfo$Builder;
import com.facebook.systrace.Systrace;
import com.facebook.systrace.TraceDirect;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class StartupStateMachine$StartupIdleHandler$1 implements Runnable {
    public final IdleHandlerCallback idleHandler;
    public final StartupSession startupSession;

    public StartupStateMachine$StartupIdleHandler$1(IdleHandlerCallback idleHandler, StartupSession startupSession) {
        this.idleHandler = idleHandler;
        this.startupSession = startupSession;
    }

    @Override
    public final void run() {
        // The counters store comes from the state machine that owns the idle handler.
        CoreCountersStore coreCounters = (CoreCountersStore) this.idleHandler.stateMachine.coreCountersProvider.get();
        StartupSession snapshot = this.startupSession;
        TimeUnit millis = TimeUnit.MILLISECONDS;
        // Session timestamps are in milliseconds; they are converted to nanoseconds before
        // conversion to trace time.
        long coldStartNanos = millis.toNanos(snapshot.coldStartInfo.timestamp);
        long idleNanos = millis.toNanos(snapshot.idleInfo.timestamp);
        // Begin and end are emitted back to back with explicit timestamps, so the span covers cold
        // start to idle rather than the time this code runs. Both use the same cookie, 0, so the
        // trace can pair them.
        if (Systrace.isTracing(4L)) {
            TraceDirect.asyncTraceBegin("COLD_START_TO_IDLE", 0, TimeConverter.toTraceTime(coldStartNanos));
        }
        if (Systrace.isTracing(4L)) {
            TraceDirect.asyncTraceEnd("COLD_START_TO_IDLE", 0, TimeConverter.toTraceTime(idleNanos));
        }
        coreCounters.counters.increment("cold_start_count", 1L);
        AnalyticsEvent2 cold = coreCounters.analyticsStore.getEvent(CoreCountersStore.coldStartKey);
        // The event is only filled and committed while active; the array lists component names in
        // session order.
        if (cold.isActive()) {
            ArrayBuilder arr = cold.getParams().startArray("components");
            ArrayList arrayList = snapshot.components;
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                ArrayBuilder.append(arr, ((ComponentState) arrayList.get(i)).componentClass.getSimpleName());
            }
            cold.commit();
        }
        if (Logger.sLogSink.isLoggable(4)) {
            ArrayList<ComponentState> arrayList2 = snapshot.components;
            // The capacity reserves 64 characters per component (size shifted left by 6): three
            // components give 192.
            StringBuilder stringBuilder = new StringBuilder(arrayList2.size() << 6);
            int size2 = arrayList2.size();
            for (int i2 = 0; i2 < size2; i2++) {
                ComponentState component = arrayList2.get(i2);
                // The separator goes only between names, so A, B, C becomes "A, B, C" with nothing
                // trailing.
                if (i2 > 0) {
                    stringBuilder.append(", ");
                }
                stringBuilder.append(component.componentClass.getSimpleName());
            }
            Logger.logDebugWithArg("MLiteStartup", "Cold start detected for: %s", stringBuilder.toString());
        }
        // Every hook section follows this pattern: begin a section, then end it with one id on the
        // normal path and a different id in the catch. The catch rethrows, so the section is
        // closed either way but later hooks are skipped.
        LacrimaTrace.beginSection("MLiteBatteryHooks.recordAppColdStarted", -94583074);
        try {
            // With the flag set, the work is handed to the battery handler as message 100.
            // Otherwise both wake-state holders are reset directly.
            if (ComposerFeatureFlags.isEnabled(79, false)) {
                BatteryHookController.getInstance().batteryHandlerHolder.handler.sendEmptyMessage(100);
            } else {
                WakeLockState wakeLockState = WakeLockUtil.state;
                // Each reset happens under that object's own lock, so code that locks the same
                // object never sees it half-cleared.
                synchronized (wakeLockState) {
                    wakeLockState.active = false;
                    wakeLockState.records.clear();
                    wakeLockState.stats.clear();
                }
                WakeState wakeState = WakeStateHolder.state;
                synchronized (wakeState) {
                    wakeState.active = false;
                    wakeState.records.clear();
                    wakeState.stats.clear();
                }
            }
        } catch (Throwable e) {
            LacrimaTrace.endSection(976641154);
            throw e;
        }
        LacrimaTrace.endSection(1665920187);
        LacrimaTrace.beginSection("MLiteCpuSpinHooks.recordAppColdStarted", 1581158375);
        try {
            if (CpuSpinSupport.isSupported()) {
                if (ForegroundFlagSetter.flag.isForeground()) {
                    // Lazily create the shared controller
                    CpuSpinController spinController = CpuSpinController.instance;
                    // The controller is created on first use and kept in the static field, so
                    // later calls reuse the same instance.
                    if (spinController == null) {
                        spinController = new CpuSpinController();
                        CpuSpinController.instance = spinController;
                    }
                    // The spinner is set to the foreground state or the background state,
                    // depending on the current foreground flag.
                    spinController.spinner.setState(spinController.foregroundState);
                } else {
                    CpuSpinController spinController = CpuSpinController.instance;
                    if (spinController == null) {
                        spinController = new CpuSpinController();
                        CpuSpinController.instance = spinController;
                    }
                    spinController.spinner.setState(spinController.backgroundState);
                }
            }
        } catch (Throwable e) {
            LacrimaTrace.endSection(-1363797284);
            throw e;
        }
        LacrimaTrace.endSection(946575307);
        LacrimaTrace.beginSection("MediaSendDoorstopManager.maybeKickOffJobScheduler", -390059810);
        try {
            // Because && short-circuits, the database is read only when the config flag is true.
            // The job is scheduled only if that read returns at least one media item.
            if (ExperimentConfig.getInstance().getBoolean(1, (short) -32618, false) && !MediaCursorReader.readMediaItems(DatabaseHelper.getInstance()).isEmpty()) {
                MediaSendScheduler.scheduleDoorstop();
            }
        } catch (Throwable e) {
            LacrimaTrace.endSection(-1594796978);
            throw e;
        }
        LacrimaTrace.endSection(774517623);
        LacrimaTrace.beginSection("MLiteMemoryManagerHooks.onAppColdStarted", -2073084014);
        try {
            MemoryEventSink mre = AppGlobals.getInstance().getMemoryEventSink();
            if (mre != null) {
                // Both limits default to Long.MAX_VALUE when the config holds no value. They are
                // passed with a unit of seconds.
                long startupMemoryTrimLimit = ExperimentConfig.getInstance().getLong(1, 588L, Long.MAX_VALUE);
                long idleMemoryTrimLimit = ExperimentConfig.getInstance().getLong(1, 598L, Long.MAX_VALUE);
                TimeUnit seconds = TimeUnit.SECONDS;
                mre.dispatch(5, new MemoryTrimSettings(startupMemoryTrimLimit, idleMemoryTrimLimit, seconds));
            }
        } catch (Throwable e) {
            LacrimaTrace.endSection(-112668694);
            throw e;
        }
        LacrimaTrace.endSection(-40997534);
        LacrimaTrace.beginSection("CallLogAnalyticsHooks.uploadCrashRate", 1794568399);
        try {
            CrashRateConfigHolder crashRateConfig = CrashRateConfigHolder.getInstance();
            // Nothing happens unless a call_id was stored. Missing string keys read as "", and a
            // missing start time reads as 0.
            if (crashRateConfig.config.has("call_id")) {
                String direction = crashRateConfig.config.getString("direction", "");
                String callType = crashRateConfig.config.getString("call_type", "");
                String protocol = crashRateConfig.config.getString("protocol", "");
                String callId = crashRateConfig.config.getString("call_id", "");
                String peerUserId = crashRateConfig.config.getString("peer_user_id", "");
                long startTimeMs = crashRateConfig.config.getLong("start_time_ms", 0L);
                CallRecord callRecord = new CallRecord(direction, callType, protocol, callId, peerUserId, startTimeMs);
                AnalyticsEvent2 callLogEvent = CallLogHolder.getInstance().store.getEvent(CallLogHolder.callLogKey);
                if (callLogEvent.isActive()) {
                    CallLogHolder.getInstance();
                    String callId2 = callRecord.callId;
                    String callerId = callRecord.callerId;
                    String callType2 = callRecord.callType;
                    String callState = callRecord.callState;
                    String alertKey = callRecord.alertKey;
                    long timestamp = callRecord.timestamp;
                    callLogEvent.putString("direction", callId2);
                    callLogEvent.putString("call_type", callerId);
                    callLogEvent.putString("protocol", callType2);
                    callLogEvent.putString("call_id", callState);
                    callLogEvent.putString("peer_user_id", alertKey);
                    callLogEvent.putLong("start_time_ms", timestamp);
                    // An end time of -1 is always sent.
                    callLogEvent.putLong("end_time_ms", -1L);
                    callLogEvent.commit();
                    // The stored call config is cleared only after the event is committed. If the
                    // event is inactive, the config is kept for a later cold start.
                    PrefsEditor putEditor = CrashRateConfigHolder.getInstance().config.edit();
                    PrefsEditor.markDirty(putEditor);
                    putEditor.clearBeforeCommit = true;
                    putEditor.commit();
                }
            }
        } catch (Throwable e) {
            LacrimaTrace.endSection(265285383);
            throw e;
        }
        LacrimaTrace.endSection(-1854848788);
        LacrimaTrace.beginSection("CallLogCrashHooks.uploadCrashLogs", 815571930);
        try {
            PendingCallLogStore ligerStore = LogPersistenceHolder.getInstance();
            List<CallSummaryInfo> summaries = new ArrayList<>(1);
            // Each pending key names its own store under an rtc_ prefix: key abc reads store
            // rtc_abc.
            for (String key : (Set<String>) PendingCallLogStore.getKeys(ligerStore)) {
                ConfigStore configStore2 = ligerStore.store.getValue(StringUtils.concat("rtc_", key));
                CallSummaryInfo$Builder builder = new CallSummaryInfo$Builder();
                builder.localCallId = configStore2.getString("localCallId", "");
                builder.sharedCallId = configStore2.getString("sharedCallId", null);
                // Missing timestamps read as -1, and missing booleans as false.
                builder.systemTime = configStore2.getLong("systemTime", -1L);
                builder.steadyTime = configStore2.getLong("steadyTime", -1L);
                builder.callCreatedTime = configStore2.getLong("callCreatedTime", -1L);
                builder.engineCreatedTime = configStore2.getLong("engineCreatedTime", -1L);
                builder.callAnsweredTime = configStore2.getLong("callAnsweredTime", -1L);
                builder.callConnectedTime = configStore2.getLong("callConnectedTime", -1L);
                builder.callEndedTime = configStore2.getLong("callEndedTime", -1L);
                builder.joinableCompleteTime = configStore2.getLong("joinableCompleteTime", -1L);
                builder.lastUpdatedTime = configStore2.getLong("lastUpdatedTime", -1L);
                builder.callTrigger = configStore2.getString("callTrigger", "");
                builder.isCaller = configStore2.getBoolean("isCaller", false);
                builder.peerId = configStore2.getString("peerId", null);
                builder.endCallReason = configStore2.getString("endCallReason", null);
                builder.remoteEnded = configStore2.getBoolean("remoteEnded", false);
                builder.inviteRequestedVideo = configStore2.getBoolean("inviteRequestedVideo", false);
                builder.videoEscalationStatus = configStore2.getString("VideoEscalationStatus", null);
                // Fields with no persisted value are set explicitly to null.
                builder.localVideoDuration = null;
                builder.remoteVideoDuration = null;
                builder.batteryStartLevel = null;
                builder.batteryEndLevel = null;
                builder.wasDeviceCharged = null;
                builder.joiningContext = null;
                builder.webDeviceId = null;
                builder.endCallSubreason = null;
                builder.coldStartReason = null;
                builder.isConnectedEnd = configStore2.getBoolean("isConnectedEnd", false);
                builder.deviceShutdownTime = null;
                summaries.add(new CallSummaryInfo(builder));
            }
            // The pending list is removed after every key has been read, whether or not any
            // summaries were built.
            PrefsEditor crashStore = ligerStore.store.getValue("pending_call_logs").edit();
            crashStore.remove("pending_call_logs");
            crashStore.commit();
            // Only the first collected summary is submitted. With no pending keys, nothing is
            // sent.
            if (summaries.size() > 0) {
                AppContext appContext = ApplicationContextProvider.getInstance();
                new CallSummarySubmitter(appContext).submitCallSummary(summaries.get(0));
            }
        } catch (Throwable e) {
            LacrimaTrace.endSection(1724485651);
            throw e;
        }
        LacrimaTrace.endSection(-1037580636);
    }
}
