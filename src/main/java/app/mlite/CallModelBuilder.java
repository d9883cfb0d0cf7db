package app.mlite;

/** The values of a call model, filled in before it is built. */
public final class CallModelBuilder {
    public String callId;
    public String threadKey;
    public String callerName;
    public int callState;
    public long establishedTime = -1L;
    public boolean isVideo;
    public boolean isGroup;
    public boolean isIncoming;
    public boolean isConnecting;
    public boolean isMuted;
    public boolean isSpeakerOn;
    public boolean isScreenSharing;
    public boolean isCameraOn;
    public CharSequence statusText;
    public String alertKey;
}
