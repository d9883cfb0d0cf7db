package app.mlite;

/** Where the thread screen keeps the owner of its message content. */
public final class MessageContentSlot {
    public final MessageContentOwner holder;

    public MessageContentSlot(MessageContentOwner holder) {
        this.holder = holder;
    }
}
