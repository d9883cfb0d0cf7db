package app.mlite;

/** One row of the notifiable messages query, as CursorRowReader fills it. */
public final class MessageRow2 {
    public String threadId;
    public String messageId;
    public long messageTimestamp;
    /** Time up to which the conversation was read. */
    public long seenTimestamp;
    /** The conversation is unread and not muted. */
    public boolean shouldNotify;
    public String mediaPreviewUrl;
}
