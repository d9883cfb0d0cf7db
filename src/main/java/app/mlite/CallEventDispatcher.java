package app.mlite;

/** How call events reach the call screen on this platform level. */
public interface CallEventDispatcher {
}
