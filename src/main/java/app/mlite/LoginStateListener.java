/*
 * Holds the sign-in activity it was created for and has no behaviour of its own.
 */
package app.mlite;

import com.ralteria.mlite.sso.view.LoginActivity;

/** Follows the sign-in screen's state. */
public final class LoginStateListener {
    public final LoginActivity activity;

    public LoginStateListener(LoginActivity activity) {
        this.activity = activity;
    }
}
