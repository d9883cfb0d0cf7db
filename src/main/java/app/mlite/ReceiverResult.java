package app.mlite;

/** What a story receiver decided about an intent. */
public final class ReceiverResult {
    public boolean accepted;
}
