package app.mlite;

/** The send status of one message item, read from the message's send state. */
public final class MessageStatusHolder {
    /** Send state of a message whose send failed. */
    public static final int SEND_STATE_FAILED = 4;

    /** The item whose message's send state is read. */
    public final MessageItemData messageSource;

    public MessageStatusHolder(MessageItemData messageSource) {
        this.messageSource = messageSource;
    }

    /** The status shows under a message that the user sent, unless its send failed. */
    public boolean shouldShowStatus() {
        MessageFlags flags = messageSource.flags;
        return flags != null && flags.isOutgoing()
                && messageSource.getMessage().getSendState() != SEND_STATE_FAILED;
    }
}
