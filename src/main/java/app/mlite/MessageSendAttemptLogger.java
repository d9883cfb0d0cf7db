/*
 * Holds one process-wide LogMarker for message send attempts, created when the class loads. The
 * constructor reads a boolean from ExperimentConfig once and passes it into the marker together
 * with the CLIENT_EVENT type, so the value is fixed for the life of INSTANCE.
 */
package app.mlite;

public final class MessageSendAttemptLogger {

    public static final MessageSendAttemptLogger INSTANCE = new MessageSendAttemptLogger();

    /**
     * Logs when a message is being sent in a conversation.
     */
    public final LogMarker sendAttemptEvent;

    public MessageSendAttemptLogger() {
        boolean enabled = ExperimentConfig.getInstance().getBoolean(1, (short) -32704, false);
        LogEventType eventType = LogEventType.CLIENT_EVENT;
        sendAttemptEvent = new LogMarker(null, "mlite_msg_send_attempt", eventType, enabled);
    }
}
