package app.mlite;

/** The call that is going on now. */
public final class ActiveCall {
    public final CallHandle callInfo = new CallHandle();
}
