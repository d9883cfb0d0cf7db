package app.mlite;

/**
 * Ties the thread list's typing dots to the typing manager: while the list is resumed, its
 * listener is subscribed and marks the one-to-one threads of the users who type.
 */
public final class ThreadSubscriptionHelper {
    public final ThreadListRecyclerAdapter adapter;
    public final TypingManager typingManager;
    /** Made on the first resume and kept, so that subscribe and unsubscribe see one object. */
    public TypingListener listener;

    public ThreadSubscriptionHelper(ThreadListRecyclerAdapter adapter, ComposerCallbacks callbacks) {
        this.adapter = adapter;
        this.typingManager = TypingManager.create(callbacks);
    }
}
