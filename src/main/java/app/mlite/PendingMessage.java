package app.mlite;

/** A message sent from here that waits for the server's echo, by its offline threading id. */
public final class PendingMessage {
    public final String offlineId;
    public final long timestamp;

    public PendingMessage(String offlineId, long timestamp) {
        this.offlineId = offlineId;
        this.timestamp = timestamp;
    }
}
