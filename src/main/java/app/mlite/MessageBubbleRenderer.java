package app.mlite;

/** Draws a message's bubble in its tint. */
public final class MessageBubbleRenderer {
    public final TintState tintState = new TintState();
}
