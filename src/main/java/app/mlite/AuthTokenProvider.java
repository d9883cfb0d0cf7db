package app.mlite;

import android.content.Context;

/** Hands out the signed-in user's access token for authenticated uploads and requests. */
public final class AuthTokenProvider {
    private static AuthTokenProvider instance;

    public final Context context;

    private AuthTokenProvider(Context context) {
        this.context = context;
    }

    public static synchronized AuthTokenProvider getInstance(Context context) {
        if (instance == null) {
            instance = new AuthTokenProvider(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    /** The current access token, or null when no one is signed in. */
    public String getAuthToken() {
        return UserSession.getInstance().getAccessToken();
    }
}
