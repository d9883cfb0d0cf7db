package app.mlite;

/** An attachment of a server message: its url. */
public final class ServerAttachment {
    public String url;
}
