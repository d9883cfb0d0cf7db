/*
 * Sends a nonce-based login. It logs a nonce_login_attempt, then passes the username through
 * performLogin under the "device_based_login" flow, with the nonce in the password slot.
 */
package com.ralteria.mlite.sso.view;

import app.mlite.WorkSwitchCredentials;
import app.mlite.LoginAnalytics;

public final class LoginActivity$8 implements Runnable {
    public final LoginActivity activity;
    public final String username;
    public final String password;

    public LoginActivity$8(LoginActivity activity, String username, String password) {
        this.activity = activity;
        this.username = username;
        this.password = password;
    }

    @Override
    public final void run() {
        LoginActivity activity = this.activity;
        LoginAnalytics analytics = activity.analyticsLogger;
        analytics.eventName = "nonce_login_attempt";
        LoginAnalytics.log(analytics, "nonce_login_attempt");

        // Routing through performLogin applies the same feature flag, persistent-login choice and
        // pending-login check as the password path.
        LoginActivity.performLogin(activity, new WorkSwitchCredentials("device_based_login", username, password, null, null, null));
    }
}
