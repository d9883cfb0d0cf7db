package app.mlite;

/** The last message of a thread as the thread row shows it. */
public final class LastMessageSnippet {
    public String text;
    public String actorId;
    public String nonce;
    public long timestamp;
    public boolean deviceBased;
}
