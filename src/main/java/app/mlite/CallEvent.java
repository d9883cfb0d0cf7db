package app.mlite;

/** Posted on the call bus with the call's new model. */
public class CallEvent implements Event {
    public final CallModel callModel;

    public CallEvent(CallModel callModel) {
        this.callModel = callModel;
    }
}
