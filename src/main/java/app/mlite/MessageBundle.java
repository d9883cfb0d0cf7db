package app.mlite;

import java.util.Set;

/**
 * The messages of one fetched thread while they are saved: the thread's local messages still
 * waiting for the server (their offline ids), the message being saved and the last one saved.
 */
public final class MessageBundle {
    public Set<String> pendingThread;
    public MessageSenderInfo attachments;
    public ThreadTranslation translation;
    public ThreadStateSnapshot snapshot;
    /** How many of the local messages are still waiting after the saved ones. */
    public long pendingCount;
    /** The newest time among the saved messages. */
    public long latestTimestamp;
}
