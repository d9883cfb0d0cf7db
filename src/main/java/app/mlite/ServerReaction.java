package app.mlite;

/** A reaction on a server message: the emoji. */
public final class ServerReaction {
    public String emoji;
}
