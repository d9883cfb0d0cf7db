/*
 * Immutable value object bundling one call's id, caller, type, state, alert key and timestamp;
 * every field is final and set only by the constructor, with no checks.
 */
package app.mlite;

public final class CallRecord {
    public final String callId;
    public final String callerId;
    public final String callType;
    public final String callState;
    public final String alertKey;
    public final long timestamp;

    public CallRecord(String callId, String callerId, String callType, String callState, String alertKey, long timestamp) {
        this.callId = callId;
        this.callerId = callerId;
        this.callType = callType;
        this.callState = callState;
        this.alertKey = alertKey;
        this.timestamp = timestamp;
    }
}
