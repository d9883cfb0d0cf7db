package app.mlite;

/** Asks the push token manager to fetch the app's push token and register it again. */
public final class PushTokenRefresher {
    private PushTokenRefresher() {
    }

    /** On the first run after an install or update the token is registered again. */
    public static void onInstallCheck() {
        refresh();
    }

    /** The daily check: a token that changed meanwhile reaches the servers. */
    public static void refresh() {
        FcmTokenManager.requestTokenRefresh(PushLiteComponent.getInstance().getFcmTokenManager());
    }
}
