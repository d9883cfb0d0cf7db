package app.mlite;

/** The app's copy of an attachment: its url. */
public final class LocalAttachment {
    public String url;
}
