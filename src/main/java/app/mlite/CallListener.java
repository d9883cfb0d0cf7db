package app.mlite;

/** A call that wants to hear when its connection time is known (see CallTimer). */
public final class CallListener {
    public final CallContext callContext;

    public CallListener(CallContext callContext) {
        this.callContext = callContext;
    }
}
