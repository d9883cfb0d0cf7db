package app.mlite;

/** What the call screen shows of the current call. */
public final class AppModel {
    public String callId;
    public int state;
    /** elapsedRealtime when the call was connected. */
    public long startTime;
    public boolean muted;
    public boolean speakerOn;
    public boolean videoCapable;
    public boolean videoEnabled;
}
