/*
 * Permission callback holding what is needed to place an outgoing call: context, peer id, call
 * type and trigger. The launch happens in onPermissionsCancelled inside a traced section;
 * onPermissionsResult does nothing. Launching writes an initial call summary, posts the pending
 * call to the controller, installs a new call model, broadcasts it and opens the call activity. A
 * call type of 2 marks the call as video throughout.
 */
package app.mlite;

import android.content.Context;

import com.facebook.rsys.log.gen.CallSummaryInfo;
import com.facebook.rsys.log.gen.CallSummaryInfo$Builder;
import com.facebook.rsys.log.gen.LogPersistenceProxy;

import java.util.concurrent.atomic.AtomicInteger;

public final class OutgoingCallPermissionListener implements PermissionsResultCallback {
    public final int mCallType;
    public final Context mContext;
    public final String mPeerId;
    public final String mCallTrigger;

    public OutgoingCallPermissionListener(Context context, String str, int i, String str2) {
        this.mContext = context;
        this.mPeerId = str;
        this.mCallType = i;
        this.mCallTrigger = str2;
    }

    @Override
    public final void onPermissionsResult(String[] strArr, String[] strArr2) {
    }

    @Override
    public final void onPermissionsCancelled() {
        RtcLauncherFactory rtcLauncherFactory = new RtcLauncherFactory();
        rtcLauncherFactory.context = this.mContext;
        OutgoingCall createLauncher = rtcLauncherFactory.createLauncher();
        String str = this.mPeerId;
        int i = this.mCallType;
        String str2 = this.mCallTrigger;
        RtcLauncher rtcLauncher = createLauncher.launcherHolder.launcher;
        // The shared counter is incremented once for the outer trace and again for the nested one.
        // A launch that passes canLaunch adds 2; one that fails adds 1.
        AtomicInteger invocationCounter = ExperienceRegistry.invocationCounter;
        invocationCounter.getAndIncrement();
        ExperienceTracer experienceTracer = rtcLauncher.tracer;
        experienceTracer.begin("mlite.rtc.launcher.RtcLauncherInterfaceSpec", "startOutgoingCallAndShow");
        // The nested try/finally inside this one means endNested always runs before end, even if
        // launching throws.
        try {
            // When canLaunch is false, nothing is logged, posted or started; only the outer trace
            // opens and closes.
            if (RtcLauncher.canLaunch(rtcLauncher)) {
                invocationCounter.getAndIncrement();
                experienceTracer.beginNested("mlite.rtc.core.launcher.RtcLauncher", "mlite.rtc.launcher.RtcLauncherInterfaceSpec", "startOutgoingCallAndShow");
                try {
                    Context context2 = rtcLauncher.context;
                    PerfMarkerStart.start(16252929);
                    PerfMarkers.quickLog.markerTag(16252929, StringUtils.concat("is_new_ui", ":", Boolean.toString(false)));
                    RsysCallController controller = CallManager.getController();
                    // One generated id ties together the summary log entry, the PendingCallInfo
                    // and the CallInfo's localCallId.
                    String callId = IdGenerator.next().toString();
                    LogPersistenceProxy proxy = LogPersistenceHolder.getProxy();
                    // Initial call summary for the outgoing call; most values are unknown at this point.
                    CallSummaryInfo$Builder builder = new CallSummaryInfo$Builder();
                    builder.localCallId = callId;
                    builder.sharedCallId = null;
                    builder.systemTime = -1L;
                    builder.steadyTime = -1L;
                    builder.callCreatedTime = -1L;
                    builder.engineCreatedTime = null;
                    builder.callAnsweredTime = -1L;
                    builder.callConnectedTime = -1L;
                    builder.callEndedTime = -1L;
                    builder.joinableCompleteTime = -1L;
                    builder.lastUpdatedTime = -1L;
                    builder.callTrigger = str2;
                    builder.isCaller = true;
                    builder.peerId = str;
                    builder.endCallReason = null;
                    builder.remoteEnded = false;
                    // Example: mCallType 2 gives true here, true in PendingCallInfo and callType 5
                    // below; any other type gives false, false and 1.
                    builder.inviteRequestedVideo = i == 2;
                    builder.videoEscalationStatus = null;
                    builder.localVideoDuration = null;
                    builder.remoteVideoDuration = null;
                    builder.batteryStartLevel = null;
                    builder.batteryEndLevel = null;
                    builder.wasDeviceCharged = null;
                    builder.joiningContext = null;
                    builder.webDeviceId = null;
                    builder.endCallSubreason = null;
                    builder.coldStartReason = null;
                    builder.isConnectedEnd = false;
                    builder.deviceShutdownTime = null;
                    proxy.writeCallSummaryLog(new CallSummaryInfo(builder), callId);
                    controller.handler.obtainMessage(14, new PendingCallInfo(callId, str, i == 2, str2)).sendToTarget();
                    Context context3 = AppContextProvider.getContext();
                    CallInfoBuilder callInfoBuilder = new CallInfoBuilder();
                    callInfoBuilder.localCallId = callId;
                    callInfoBuilder.sharedCallId = null;
                    callInfoBuilder.peerId = str;
                    callInfoBuilder.callType = i == 2 ? 5 : 1;
                    callInfoBuilder.title = context3.getString(2131820740);
                    // The model is stored on the controller before the event is posted, so code
                    // that reads controller.callModel while handling the event sees the new call.
                    // The event carries the same instance.
                    CallInfo callModel = controller.callModel = new CallInfo(callInfoBuilder);
                    CallEventBus.instance.post(new CallEvent(callModel));
                    // The activity is started last, after the controller holds the model and the
                    // event has been posted.
                    CallLauncher.startCallActivity(context2, 0, null);
                } finally {
                    experienceTracer.endNested();
                }
            }
        } finally {
            experienceTracer.end();
        }
    }
}
