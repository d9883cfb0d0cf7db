package app.mlite;

/** The message-request bar of a conversation (accept or delete), once inflated. */
public final class MessageRequestsHolder {
    public MessageRequestsState state;
}
