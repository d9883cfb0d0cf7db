package app.mlite;

/** Owns the message content component of a thread screen. */
public final class MessageContentOwner {
    public final MessageContentComponent content;

    public MessageContentOwner(MessageContentComponent content) {
        this.content = content;
    }
}
