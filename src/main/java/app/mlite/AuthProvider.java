package app.mlite;

import android.provider.Settings;

import com.facebook.msys.mci.AuthData;
import com.facebook.msys.mci.RedactedString;

/**
 * Credentials of the signed-in user, for the URLs that need an access token: the session's token
 * and this device's id. Without a session the token is empty.
 */
public final class AuthProvider {
    private AuthProvider() {
    }

    public static AuthData current() {
        String token = UserSession.getInstance().getAccessToken();
        String deviceId = Settings.Secure.getString(AppContextProvider.getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return new AuthData(new RedactedString(token == null ? "" : token), deviceId);
    }

    public static AuthData getAuthData() {
        return current();
    }
}
