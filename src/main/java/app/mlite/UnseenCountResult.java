package app.mlite;

/**
 * The server's answer for one account of a GetUnseenCountJob request: whether the account's
 * token is still valid, and its unseen message count with the times it was taken.
 */
public final class UnseenCountResult {
    public final String userId;
    public final boolean hasValidToken;
    public final long lastUpdateTime;
    public final int unseenCount;
    public final long timestamp;

    public UnseenCountResult(String userId, boolean hasValidToken, long lastUpdateTime, int unseenCount, long timestamp) {
        this.userId = userId;
        this.hasValidToken = hasValidToken;
        this.lastUpdateTime = lastUpdateTime;
        this.unseenCount = unseenCount;
        this.timestamp = timestamp;
    }
}
