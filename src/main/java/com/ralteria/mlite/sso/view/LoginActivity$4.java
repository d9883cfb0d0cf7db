/*
 * Performs the single sign-on login that startSsoLogin queues on the background executor. It
 * passes the session info's user id and access token together with the controller's device token.
 */
package com.ralteria.mlite.sso.view;

import app.mlite.AnrDetectionSetup;
import app.mlite.GraphSession;
import app.mlite.SsoContext;
import app.mlite.PasswordCredentials;
import app.mlite.LoginResultListener;

import com.facebook.fblibraries.fblogin.FirstPartySsoSessionInfo;

public final class LoginActivity$4 implements Runnable {
    public final LoginActivity activity;

    public LoginActivity$4(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        LoginActivity activity = this.activity;
        GraphSession controller = activity.loginController;
        // The SSO path reports through the shared ssoCallbacks built in the constructor, whereas
        // the password paths create a new LoginResultListener for each attempt.
        LoginResultListener callbacks = activity.ssoCallbacks;
        // The volatile field is read once into a local and must be non-null here, or reading
        // info.userId throws.
        FirstPartySsoSessionInfo info = activity.ssoSessionInfo;

        AnrDetectionSetup.init();
        SsoContext ssoContext = GraphSession.getSsoContext(controller);
        String userId = info.userId;
        String accessToken = info.accessToken;
        String deviceToken = controller.deviceToken;
        // Unlike performLogin, this path does not first try to attach to a pending login.
        ssoContext.login(new PasswordCredentials(userId, accessToken, deviceToken), true, callbacks);
    }
}
