package app.mlite;

/**
 * A call's request for its contact's info: the call it is for, whether it is a video call, and the
 * priority that the answer is queued with.
 */
public final class ContactInfoRequest {
    public final CallContext callContext;
    public final int callToken;
    public final boolean enabled;
    public final int priority;

    public ContactInfoRequest(CallContext callContext, int callToken, boolean enabled, int priority) {
        this.callContext = callContext;
        this.callToken = callToken;
        this.enabled = enabled;
        this.priority = priority;
    }
}
