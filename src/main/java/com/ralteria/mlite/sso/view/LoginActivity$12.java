/*
 * Sends a two-factor login from a background thread, using the approval code as the secret of a
 * "two_factor" WorkSwitchCredentials.
 */
package com.ralteria.mlite.sso.view;

import app.mlite.AnrDetectionSetup;
import app.mlite.GraphSession;
import app.mlite.WorkSwitchCredentials;
import app.mlite.LoginResultListener;

public final class LoginActivity$12 implements Runnable {
    public final LoginActivity activity;
    public final String username;
    public final String code;

    public LoginActivity$12(LoginActivity activity, String username, String code) {
        this.activity = activity;
        this.username = username;
        this.code = code;
    }

    @Override
    public final void run() {
        LoginActivity activity = this.activity;
        GraphSession controller = activity.loginController;
        WorkSwitchCredentials credentials = new WorkSwitchCredentials("two_factor", username, code, null, null, null);
        boolean forceLogin = activity.forceLogin;
        LoginResultListener listener = new LoginResultListener(activity);
        AnrDetectionSetup.init();
        // Unless forceLogin is set, a login already running on the controller takes the new
        // listener and no second request is sent. Otherwise the controller's SSO context logs in
        // with the persistent flag fixed to true.
        if (!forceLogin && controller.attachToPending(listener)) {
            return;
        }
        GraphSession.getSsoContext(controller).login(credentials, true, listener);
    }

}
