package com.ralteria.mlite.sso.view;

import app.mlite.AccountStore;
import app.mlite.AccountsChangedEvent;
import app.mlite.ClassRegistry;
import app.mlite.DatabaseHolder2;
import app.mlite.LoginSession;

/**
 * Stores the defaultUsername account without its nonce, publishes the change, and then hands the
 * rejected nonce to the login session.
 */
public final class LoginActivity$13 implements Runnable {
    public final LoginActivity activity;
    public final String username;

    public LoginActivity$13(LoginActivity activity, String username) {
        this.activity = activity;
        this.username = username;
    }

    @Override
    public final void run() {
        LoginActivity activity = this.activity;
        String username = this.username;
        // defaultUsername comes from the "DefaultUsername" intent extra and may be null.
        AccountStore.insert(DatabaseHolder2.database, activity.defaultUsername, null);
        ClassRegistry.instance.publish(AccountsChangedEvent.class);
        LoginSession.current.setNonce(username);
    }

}
