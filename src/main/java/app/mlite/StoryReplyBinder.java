package app.mlite;

/** The story reply decoration of a message: the reply's content and its binder. */
public final class StoryReplyBinder extends ReplyBinderBase {
    /** The reply state that every story reply binder binds with, on the main thread. */
    public static final ReplyState sharedReplyState = new ReplyState();

    public final ReplyBinder replyBinder;
    public UrlRow row;

    public StoryReplyBinder(MessageContentStoryReplyHolder content) {
        super(content);
        this.replyBinder = new ReplyBinder(content);
    }

    public void setRow(UrlRow row) {
        this.row = row;
    }
}
