// Stand-in for outside code (rsys): the values of a call summary, filled in before it is built.
package com.facebook.rsys.log.gen;

public final class CallSummaryInfo$Builder {
    public String localCallId;
    public String sharedCallId;
    public long systemTime;
    public long steadyTime;
    public long callCreatedTime;
    public Long engineCreatedTime;
    public long callAnsweredTime;
    public long callConnectedTime;
    public long callEndedTime;
    public long joinableCompleteTime;
    public long lastUpdatedTime;
    public String callTrigger;
    public boolean isCaller;
    public String peerId;
    public String endCallReason;
    public boolean remoteEnded;
    public boolean inviteRequestedVideo;
    public String videoEscalationStatus;
    public Long localVideoDuration;
    public Long remoteVideoDuration;
    public Integer batteryStartLevel;
    public Integer batteryEndLevel;
    public Boolean wasDeviceCharged;
    public String joiningContext;
    public String webDeviceId;
    public String endCallSubreason;
    public String coldStartReason;
    public boolean isConnectedEnd;
    public Long deviceShutdownTime;
}
