package app.mlite;

import com.ralteria.mlite.sso.view.LoginActivity;

/** The user name a password login is for, with the screen that asked. */
public final class LoginTarget {
    public final LoginActivity activity;
    public final String username;

    public LoginTarget(LoginActivity activity, String username) {
        this.activity = activity;
        this.username = username;
    }
}
