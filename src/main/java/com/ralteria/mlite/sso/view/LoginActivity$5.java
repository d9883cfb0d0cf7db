/*
 * Runnable held in tryLoginRunnable; it hands its activity straight to LoginActivity.onTryLogin.
 */
package com.ralteria.mlite.sso.view;

public final class LoginActivity$5 implements Runnable {
    public final LoginActivity activity;

    public LoginActivity$5(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        LoginActivity.onTryLogin(activity);
    }
}
