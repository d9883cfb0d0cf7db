// Stand-in for outside code (rsys): the summary of one call (ids, times, who ended it), as the call log keeps it.
package com.facebook.rsys.log.gen;

public final class CallSummaryInfo {
    public final String localCallId;
    public final String sharedCallId;
    public final long systemTime;
    public final long steadyTime;
    public final long callCreatedTime;
    public final Long engineCreatedTime;
    public final long callAnsweredTime;
    public final long callConnectedTime;
    public final long callEndedTime;
    public final long joinableCompleteTime;
    public final long lastUpdatedTime;
    public final String callTrigger;
    public final boolean isCaller;
    public final String peerId;
    public final String endCallReason;
    public final boolean remoteEnded;
    public final boolean inviteRequestedVideo;
    public final String videoEscalationStatus;
    public final Long localVideoDuration;
    public final Long remoteVideoDuration;
    public final Integer batteryStartLevel;
    public final Integer batteryEndLevel;
    public final Boolean wasDeviceCharged;
    public final String joiningContext;
    public final String webDeviceId;
    public final String endCallSubreason;
    public final String coldStartReason;
    public final boolean isConnectedEnd;
    public final Long deviceShutdownTime;

    public CallSummaryInfo(CallSummaryInfo$Builder b) {
        localCallId = b.localCallId;
        sharedCallId = b.sharedCallId;
        systemTime = b.systemTime;
        steadyTime = b.steadyTime;
        callCreatedTime = b.callCreatedTime;
        engineCreatedTime = b.engineCreatedTime;
        callAnsweredTime = b.callAnsweredTime;
        callConnectedTime = b.callConnectedTime;
        callEndedTime = b.callEndedTime;
        joinableCompleteTime = b.joinableCompleteTime;
        lastUpdatedTime = b.lastUpdatedTime;
        callTrigger = b.callTrigger;
        isCaller = b.isCaller;
        peerId = b.peerId;
        endCallReason = b.endCallReason;
        remoteEnded = b.remoteEnded;
        inviteRequestedVideo = b.inviteRequestedVideo;
        videoEscalationStatus = b.videoEscalationStatus;
        localVideoDuration = b.localVideoDuration;
        remoteVideoDuration = b.remoteVideoDuration;
        batteryStartLevel = b.batteryStartLevel;
        batteryEndLevel = b.batteryEndLevel;
        wasDeviceCharged = b.wasDeviceCharged;
        joiningContext = b.joiningContext;
        webDeviceId = b.webDeviceId;
        endCallSubreason = b.endCallSubreason;
        coldStartReason = b.coldStartReason;
        isConnectedEnd = b.isConnectedEnd;
        deviceShutdownTime = b.deviceShutdownTime;
    }
}
