package app.mlite;

/**
 * The app's login session (one per process): it carries the login requests of the signed-in
 * user, such as fetching a nonce for password-less account switching.
 */
public final class LoginSession extends GraphSession {
    public static final LoginSession instance = new LoginSession();
    public static final LoginSession INSTANCE = instance;
    public static final LoginSession current = instance;

    /** The nonce request waiting to be sent with the next login-server call, or null. */
    public NonceCallback2 pendingNonceCallback;

    private LoginSession() {
    }

    /**
     * The saved password-less login (nonce) of an account whose user chose to forget it; the next
     * login-server call revokes it. Null when there is none.
     */
    public String nonceToRevoke;

    /** Takes over an account's nonce, to be revoked (see nonceToRevoke). */
    public synchronized void setNonce(String nonce) {
        nonceToRevoke = nonce;
    }

    /** Queues a nonce request for the signed-in user; its callback gets the nonce. */
    public synchronized void submit(NonceCallback2 callback) {
        pendingNonceCallback = callback;
    }

    /** True when a user is signed in (see UserSession). */
    public boolean isLoggedIn() {
        return UserSession.getInstance().isLoggedIn();
    }

    /** The signed-in user's access token, or null. */
    public String getAccessToken() {
        return UserSession.getInstance().getAccessToken();
    }

    /** The callback of the next nonce answer of the login server. */
    public HttpCallback callback;

    public synchronized void setCallback(HttpCallback callback) {
        this.callback = callback;
    }
}
