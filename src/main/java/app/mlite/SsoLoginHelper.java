package app.mlite;

import com.facebook.fblibraries.fblogin.FirstPartySsoSessionInfo;
import com.ralteria.mlite.sso.view.LoginActivity;

/** Signs in with an account that single sign-on already found. */
public final class SsoLoginHelper {
    public final LoginActivity activity;

    public SsoLoginHelper(LoginActivity activity) {
        this.activity = activity;
    }

    /** False when there is no such account. */
    public boolean tryLogin(FirstPartySsoSessionInfo info) {
        if (info == null) {
            return false;
        }
        LoginActivity.startSsoLogin(activity);
        return true;
    }
}
