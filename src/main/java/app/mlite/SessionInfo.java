package app.mlite;

/** An account's open session: the handle to release when the account is left. */
public final class SessionInfo {
    public final SessionHandle handle;

    public SessionInfo(SessionHandle handle) {
        this.handle = handle;
    }
}
