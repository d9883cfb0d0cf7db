package app.mlite;

import android.view.View;

import com.ralteria.mlite.sso.view.LoginActivity;

/**
 * States of the sign-in screen: 1 trying single sign-on, 3 the form waits for input, 4 a login
 * request runs, 5 the two-factor code is asked for, 6 signed in, 7 the terms check runs (8 and 9:
 * single sign-on or the password form asked for while it runs).
 */
public final class LoginStateMachine {
    public final LoginActivity activity;
    public final LoginViews views;
    public int state;

    public LoginStateMachine(LoginActivity activity, LoginViews views) {
        this.activity = activity;
        this.views = views;
    }

    public void transition(int newState) {
        Logger.logFormatInt("MLite/LoginStateMachine", "transition to %d", newState);
        this.state = newState;
        if (views.rootView == null) {
            return;
        }
        switch (newState) {
            case 1:
            case 4:
                views.setFormEnabled(false);
                break;
            case 3:
                if (views.hideableViews != null) {
                    BaseViews.setVisibility(View.VISIBLE, views.hideableViews);
                }
                View button = views.rootView.findViewById(2131296692);
                if (button != null) {
                    button.setOnClickListener(activity.loginClickListener);
                }
                views.setFormEnabled(true);
                views.updateLoginButton();
                break;
            case 5:
                // The two-factor form takes the place of the user name and password fields.
                BaseViews.setVisibility(View.GONE, views.rootView.findViewById(2131296697),
                        views.rootView.findViewById(2131296694), views.rootView.findViewById(2131296692));
                views.approvalContainer = views.approvalCodeInput;
                views.approvalPrompt = views.rootView.findViewById(2131296689);
                break;
            default:
                break;
        }
    }
}
