/*
 * Immutable bundle of thread id, caller id, video flag and call type. RsysCallHandler unpacks it
 * for message 14 and passes the fields to signaling startCall.
 */
package app.mlite;

public final class PendingCallInfo {
    public final String threadId;
    public final String callerId;
    public final boolean isVideo;
    public final String callType;

    public PendingCallInfo(String threadId, String callerId, boolean isVideo, String callType) {
        this.threadId = threadId;
        this.callerId = callerId;
        this.isVideo = isVideo;
        this.callType = callType;
    }
}
