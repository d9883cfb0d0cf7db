package app.mlite;

/**
 * The login side of the graph API session.
 */
public class GraphSession {
    /** The device's token, sent with single sign-on logins. */
    public String deviceToken;
    /** The listener of the login request that runs now, or null. */
    public volatile LoginResultListener pending;
    /** The account service that says whether a user is signed in (read lazily). */
    public final java.util.function.Supplier<Object> accountProvider = () -> AccountServiceProvider.accountService;
    /** The router whose launcher opens the login screen (read lazily). */
    public final java.util.function.Supplier<Object> launcherProvider = () -> ActivityLauncher2.router;

    public static SsoContext getSsoContext(GraphSession session) {
        return new SsoContext(session);
    }

    /** False when no login runs; a running login keeps its own listener. */
    public boolean attachToPending(LoginResultListener listener) {
        return pending != null;
    }

    /**
     * Asks the graph server for a token of request.appId in exchange for request.accessToken;
     * the callback gets the answer.
     */
    public void requestToken(TokenRequest request, HttpCallback callback) {
        GraphRequestBuilder builder = GraphRequestFactory.getInstance().create("getSessionForApp");
        builder.mPath = "method/auth.getSessionforApp";
        builder.addParameter("access_token", request.accessToken);
        builder.addParameter("new_app_id", request.appId);
        builder.addParameter("session_key", request.sessionKey);
        builder.setCallback(callback);
        builder.execute();
    }
}
