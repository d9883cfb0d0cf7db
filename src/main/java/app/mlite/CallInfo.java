package app.mlite;

/**
 * The model of a call the app has just started, before the engine reports on it: it is calling
 * (state 2) the peer, with a voice (type 1) or video (type 5) call.
 */
public final class CallInfo extends CallModel {
    public static final int CALL_TYPE_VIDEO = 5;
    public static final int STATE_CALLING = 2;

    public final String sharedCallId;
    public final String peerId;
    public final int callType;
    public final String title;
    public final int callState;

    public CallInfo(CallInfoBuilder b) {
        super(modelOf(b));
        this.sharedCallId = b.sharedCallId;
        this.peerId = b.peerId;
        this.callType = b.callType;
        this.title = b.title;
        this.callState = STATE_CALLING;
    }

    private static CallModelBuilder modelOf(CallInfoBuilder b) {
        CallModelBuilder m = new CallModelBuilder();
        m.callId = b.localCallId;
        m.threadKey = b.peerId;
        m.callerName = b.title;
        m.callState = STATE_CALLING;
        m.isVideo = b.callType == CALL_TYPE_VIDEO;
        m.isCameraOn = m.isVideo;
        return m;
    }
}
