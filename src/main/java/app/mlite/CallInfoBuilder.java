package app.mlite;

/** The values of a call that the app starts itself, filled in before it is built. */
public final class CallInfoBuilder {
    public String localCallId;
    public String sharedCallId;
    public String peerId;
    /** 1 for a voice call, 5 for a video call. */
    public int callType;
    public String title;
}
