package app.mlite;

/** The app's copy of a reaction: the emoji. */
public final class LocalReaction {
    public String emoji;
}
