package app.mlite;

/**
 * A row of the accounts table as GetUnseenCountJob sends it: the user, the user's unseen count
 * token (null when there is none yet) and the time of the user's last unseen count update.
 */
public final class AccountUnseenInfo {
    public final String userId;
    public final String token;
    public final long lastUpdateTime;

    public AccountUnseenInfo(String userId, String token, long lastUpdateTime) {
        this.userId = userId;
        this.token = token;
        this.lastUpdateTime = lastUpdateTime;
    }
}
