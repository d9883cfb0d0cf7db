/*
 * Lazily creates a single component and, on first request, its FCM token manager bound to the app
 * context; both getters are synchronized, so concurrent callers share one instance.
 */
package app.mlite;

/**
 * The app's push (pushlite) parts, made on first use.
 */
public final class PushLiteComponent {
    private static PushLiteComponent instance;

    private FcmTokenManager fcmTokenManager;

    public static synchronized PushLiteComponent getInstance() {
        if (instance == null) {
            instance = new PushLiteComponent();
        }
        return instance;
    }

    public synchronized FcmTokenManager getFcmTokenManager() {
        if (fcmTokenManager == null) {
            fcmTokenManager = new FcmTokenManager(AppContextProvider.get());
        }
        return fcmTokenManager;
    }
}
