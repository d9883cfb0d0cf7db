package app.mlite;

/**
 * Starts outgoing calls through the launcher plugin that it holds.
 */
public final class OutgoingCall {
    public final RtcLauncherInterface launcherHolder;

    public OutgoingCall(RtcLauncherInterface launcherHolder) {
        this.launcherHolder = launcherHolder;
    }
}
