package app.mlite;

import com.ralteria.mlite.sso.view.LoginActivity;

/**
 * Told when the terms check of the sign-in screen is done: the flow that was asked for while it
 * ran (state 8 single sign-on, 9 the password form) starts now.
 */
public final class TosCallback {
    public final LoginActivity activity;

    public TosCallback(LoginActivity activity) {
        this.activity = activity;
    }

    public void onTosChecked() {
        LoginStateMachine machine = activity.authStateMachine;
        int pending = machine.state;
        machine.state = 0;
        if (pending == 8) {
            activity.startSsoLogin();
        } else if (pending == 9) {
            activity.startPasswordLogin();
        }
    }
}
