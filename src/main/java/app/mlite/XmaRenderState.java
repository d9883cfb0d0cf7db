package app.mlite;

/** What the shared-link messages of a thread screen share: the screen's message context. */
public final class XmaRenderState {
    public final MessageContext messageContext;

    public XmaRenderState(MessageContext messageContext) {
        this.messageContext = messageContext;
    }
}
