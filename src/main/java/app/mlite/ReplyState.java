package app.mlite;

/** The reply being bound: the row of the message list that it comes from. */
public final class ReplyState {
    public UrlRow row;
}
