package app.mlite;

/**
 * The login side of the graph API session.
 */
public class GraphSession {
    /** The device's token, sent with single sign-on logins. */
    public String deviceToken;
    /** The listener of the login request that runs now, or null. */
    public volatile LoginResultListener pending;

    public static SsoContext getSsoContext(GraphSession session) {
        return new SsoContext(session);
    }

    /** False when no login runs; a running login keeps its own listener. */
    public boolean attachToPending(LoginResultListener listener) {
        return pending != null;
    }
}
