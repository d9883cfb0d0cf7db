package app.mlite;

/** The send status of one message item, read from the message's send state. */
public final class MessageStatusHolder {
    /** The item whose message's send state is read. */
    public final MessageItemData messageSource;

    public MessageStatusHolder(MessageItemData messageSource) {
        this.messageSource = messageSource;
    }

    /** The status shows under a message that the user sent, unless its send failed. */
    public boolean shouldShowStatus() {
        MessageFlags flags = messageSource.flags;
        return flags != null && flags.isOutgoing()
                && messageSource.getMessage().getSendState() != MessageStatusCodes.STATUS_FAILED;
    }
}
