package app.mlite;

/** Typing presence toward the other person of a one-to-one conversation. */
public final class PresenceState {
    public final long otherUserId;
    public final ComposerCallbacks callbacks;
    /** Whether the user was last told to be typing. */
    public boolean typing;

    public PresenceState(long otherUserId, ComposerCallbacks callbacks) {
        this.otherUserId = otherUserId;
        this.callbacks = callbacks;
    }
}
