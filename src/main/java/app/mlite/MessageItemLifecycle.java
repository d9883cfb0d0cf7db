package app.mlite;

/**
 * What one message item holds of its screen while it is shown: the screen's loads. Released when
 * the item's strategy frees its resources, so a dropped item no longer reaches the screen.
 */
public final class MessageItemLifecycle {
    public ComposerCallbacks callbacks;

    public MessageItemLifecycle(ComposerCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void release() {
        this.callbacks = null;
    }
}
