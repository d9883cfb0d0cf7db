/*
 * Handles a tap on the login button by first recording the click and then running the screen's
 * login attempt.
 */
package app.mlite;

import android.view.View;

import com.ralteria.mlite.sso.view.LoginActivity;

/** The login button: tries the typed credentials. */
public final class LoginClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ClickLogger.log(view);
        activity.tryLoginRunnable.run();
    }
}
