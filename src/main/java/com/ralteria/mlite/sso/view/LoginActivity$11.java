/*
 * Handles a login-approval submit. It takes the username from the pending login or from the
 * username field, and rejects an empty approval code with a toast. Otherwise it queues
 * LoginActivity$12 on the background executor and moves the state machine to 4.
 */
package com.ralteria.mlite.sso.view;

import app.mlite.AppContextProvider;
import app.mlite.BackgroundExecutors;
import app.mlite.Logger;
import app.mlite.ToastHelper;

import android.text.TextUtils;

public final class LoginActivity$11 implements Runnable {
    public final LoginActivity activity;

    public LoginActivity$11(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        LoginActivity activity = this.activity;
        Logger.log("MLite/LoginActivity", "onTryLoginApproval");
        String username;
        // Reusing pendingUsername ties the approval to the username of the login already sent,
        // even if the field has been edited since.
        if (activity.pendingUsername != null) {
            username = activity.pendingUsername;
        } else {
            username = activity.loginViews.usernameField.getText().toString();
        }

        String code = activity.loginViews.approvalCodeInput.getText().toString();
        String errorMsg;
        // An empty code leaves the state unchanged and queues nothing.
        if (TextUtils.isEmpty(code)) {
            errorMsg = AppContextProvider.getContext().getString(2131820895, new String[0]);
            ToastHelper.show(errorMsg);
        } else {
            LoginActivity$12 task = new LoginActivity$12(activity, username, code);
            BackgroundExecutors.executor.execute(task);
            activity.pendingUsername = username;
            activity.authStateMachine.transition(4);
        }

    }
}
