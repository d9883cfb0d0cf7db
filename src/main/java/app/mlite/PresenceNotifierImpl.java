package app.mlite;

import java.io.ByteArrayOutputStream;

/**
 * Keeps the user's typing presence toward the other person of a one-to-one conversation: each
 * change goes to the server on the live connection's /t_st as a TypingFromClient.
 */
public final class PresenceNotifierImpl implements PresenceNotifier {
    public static final String TOPIC = TopicNames.getTopic(Topic.t_st.value);

    public final PresenceState state;

    public PresenceNotifierImpl(PresenceState state) {
        this.state = state;
    }

    @Override
    public void setEnabled(boolean typing) {
        if (state.typing != typing) {
            state.typing = typing;
            Logger.debug("PresenceNotifierImpl", "Typing %s toward %d", Boolean.valueOf(typing), Long.valueOf(state.otherUserId));
            ByteArrayOutputStream payload = new ByteArrayOutputStream();
            new TypingFromClient(state.otherUserId, Long.valueOf(CurrentUserSession.getUserId()),
                    typing ? TypingState.TYPING : TypingState.IDLE, null, null).write(new ThriftProtocol(payload));
            SendLatencyTracker.getInstance().connection.publish(TOPIC, payload.toByteArray());
        }
    }
}
