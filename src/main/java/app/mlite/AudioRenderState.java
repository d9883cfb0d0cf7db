package app.mlite;

/**
 * What the audio messages of a thread screen share: the screen's message context, and the player of
 * their clips (one at a time).
 */
public final class AudioRenderState {
    public final MessageContext messageContext;
    public final MediaPlayerController player = new MediaPlayerController();

    public AudioRenderState(MessageContext messageContext) {
        this.messageContext = messageContext;
    }
}
