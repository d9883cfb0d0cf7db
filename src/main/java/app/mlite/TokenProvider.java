package app.mlite;

import android.content.Context;

/**
 * A push service that hands the app a token (e.g. FCM).
 */
public abstract class TokenProvider {
    public final Context context;

    protected TokenProvider(Context context) {
        this.context = context;
    }

    /** Blocks until the service gives the current token. */
    public abstract String getToken() throws TokenProviderException;
}
