package app.mlite;

/** Base of the decorations that show a reply: the binding of the reply's content. */
public abstract class ReplyBinderBase {
    public final MessageContentStoryReplyHolder content;

    protected ReplyBinderBase(MessageContentStoryReplyHolder content) {
        this.content = content;
    }
}
