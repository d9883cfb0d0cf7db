package app.mlite;

/**
 * One fetched message while it is saved: the local message it confirms (if any), its media, the
 * message and its snippet for the thread list.
 */
public final class MessageTranslation {
    public PendingMessage pendingMessage;
    public MessageSenderInfo attachments;
    public ThreadTranslation message;
    public String snippet;
}
