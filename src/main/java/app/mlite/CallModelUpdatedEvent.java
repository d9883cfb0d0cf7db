package app.mlite;

/** Posted on the call bus when the engine reports a new model of the active call. */
public final class CallModelUpdatedEvent extends CallEvent {
    public CallModelUpdatedEvent(CallModel callModel) {
        super(callModel);
    }
}
