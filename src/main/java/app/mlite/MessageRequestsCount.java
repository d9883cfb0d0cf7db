package app.mlite;

/** How many rows the message requests footer counts. */
public final class MessageRequestsCount {
    public int count;
}
