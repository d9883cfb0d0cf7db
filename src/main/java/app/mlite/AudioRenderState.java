package app.mlite;

/** What the audio messages of a thread screen share: the screen's message context. */
public final class AudioRenderState {
    public final MessageContext messageContext;

    public AudioRenderState(MessageContext messageContext) {
        this.messageContext = messageContext;
    }
}
