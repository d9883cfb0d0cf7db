package app.mlite;

/** The message actions and the message list of a thread screen. */
public final class ThreadViewComponents {
    public final MessageActions messageActions;
    public final MessageListState messageList;
    public ThreadFlagsHolder flagsHolder;

    public ThreadViewComponents(MessageActions messageActions, MessageListState messageList) {
        this.messageActions = messageActions;
        this.messageList = messageList;
    }
}
