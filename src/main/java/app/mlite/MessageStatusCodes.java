package app.mlite;

/** The message status shown in the UI, worked out from a message's view_flags bits. */
public final class MessageStatusCodes {
    /** Set on an outgoing message that failed to send. */
    public static final int FLAG_SEND_FAILED = 0x80000;
    public static final int STATUS_SENT = 0;
    /** The state that a message's send error decoration shows for (MessageItemStrategyConstraintLayout). */
    public static final int STATUS_FAILED = 4;

    private MessageStatusCodes() {
    }

    public static int computeStatus(int viewFlags) {
        return (viewFlags & FLAG_SEND_FAILED) != 0 ? STATUS_FAILED : STATUS_SENT;
    }
}
