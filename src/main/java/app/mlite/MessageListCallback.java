package app.mlite;

/** Loader callbacks that hand the thread's file rows to the message actions and the message list. */
public final class MessageListCallback extends CursorLoaderCallbacks {
    public final ThreadViewHost host;

    public MessageListCallback(ThreadViewHost host) {
        this.host = host;
    }
}
