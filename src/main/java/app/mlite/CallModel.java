package app.mlite;

/**
 * One state of a call as the engine reports it. {@code state} is the call state (2 calling,
 * 4 ended, 9 ringing ...); {@code alertKey} names the alert of an incoming call, if any.
 */
public class CallModel {
    public final String callId;
    public final String threadKey;
    public final String callerName;
    public final int state;
    public final long establishedTime;
    public final boolean isVideo;
    public final boolean isGroup;
    public final boolean isIncoming;
    public final boolean isConnecting;
    public final boolean isMuted;
    public final boolean isSpeakerOn;
    public final boolean isScreenSharing;
    public final boolean isCameraOn;
    public final CharSequence statusText;
    public final String alertKey;

    public CallModel(CallModelBuilder b) {
        callId = b.callId;
        threadKey = b.threadKey;
        callerName = b.callerName;
        state = b.callState;
        establishedTime = b.establishedTime;
        isVideo = b.isVideo;
        isGroup = b.isGroup;
        isIncoming = b.isIncoming;
        isConnecting = b.isConnecting;
        isMuted = b.isMuted;
        isSpeakerOn = b.isSpeakerOn;
        isScreenSharing = b.isScreenSharing;
        isCameraOn = b.isCameraOn;
        statusText = b.statusText;
        alertKey = b.alertKey;
    }
}
