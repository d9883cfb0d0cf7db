package com.ralteria.mlite.sso.view;

import app.mlite.Logger;
import app.mlite.SsoFetcherAgent;

/** Fires when the single sign-on search took too long: the password form is shown instead. */
public final class LoginActivitySSOFetcherAgent$1 implements Runnable {
    public final SsoFetcherAgent agent;

    public LoginActivitySSOFetcherAgent$1(SsoFetcherAgent agent) {
        this.agent = agent;
    }

    @Override
    public void run() {
        LoginActivity activity = agent.activity;
        if (activity.ssoSessionInfo != null || activity.isFinishing() || activity.authStateMachine.state != 1) {
            return;
        }
        Logger.log("MLite/LoginActivity", "SSO fetch timed out");
        agent.timedOut = true;
        activity.startPasswordLogin();
    }
}
