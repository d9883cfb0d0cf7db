/*
 * Pairs a login activity with a hint string; neither can change after construction.
 */
package app.mlite;

import com.ralteria.mlite.sso.view.LoginActivity;

public final class LoginActivityHolder {

    public final LoginActivity activity;

    public final String loginHint;

    public LoginActivityHolder(LoginActivity loginActivity, String str) {
        this.activity = loginActivity;
        this.loginHint = str;
    }
}
