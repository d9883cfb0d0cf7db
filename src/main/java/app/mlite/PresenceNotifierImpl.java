package app.mlite;

/** Keeps the user's typing presence toward the other person of a one-to-one conversation. */
public final class PresenceNotifierImpl implements PresenceNotifier {
    public final PresenceState state;

    public PresenceNotifierImpl(PresenceState state) {
        this.state = state;
    }

    @Override
    public void setEnabled(boolean typing) {
        if (state.typing != typing) {
            state.typing = typing;
            Logger.debug("PresenceNotifierImpl", "Typing %s toward %d", Boolean.valueOf(typing), Long.valueOf(state.otherUserId));
        }
    }
}
