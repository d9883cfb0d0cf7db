package app.mlite;

/** One account and the session it holds open (null when none). */
public final class AccountSnapshot {
    public final String userId;
    public final SessionInfo session;

    public AccountSnapshot(String userId, SessionInfo session) {
        this.userId = userId;
        this.session = session;
    }
}
