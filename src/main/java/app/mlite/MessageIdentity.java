package app.mlite;

/**
 * The message that a reactions panel is about. The panel reads the message id as threadId, the
 * sender id as locale and the thread key as anchorText.
 */
public final class MessageIdentity {
    public final String threadId;
    public final String locale;
    public final String anchorText;
    public final long timestamp;

    public MessageIdentity(String messageId, String senderId, String threadKey, long timestamp) {
        this.threadId = messageId;
        this.locale = senderId;
        this.anchorText = threadKey;
        this.timestamp = timestamp;
    }
}
