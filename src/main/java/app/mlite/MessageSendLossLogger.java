package app.mlite;

/**
 * Log marker used for messaging loss analysis.
 */
public final class MessageSendLossLogger {

    /**
     * The marker is created once at class load and shared by all callers.
     */
    public static final LogMarker messageSendLossEvent = LogMarker.create(null, "mlite_msg_send_loss");
}
