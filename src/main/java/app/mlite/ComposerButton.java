package app.mlite;

/** What the text messages of a thread screen share, made once: the movement method of their links. */
public final class ComposerButton {
    /** The {@link TextMovementMethod} of the text messages, null until the first is made. */
    public Object device;
}
