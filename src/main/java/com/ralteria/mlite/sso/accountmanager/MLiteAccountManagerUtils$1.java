package com.ralteria.mlite.sso.accountmanager;

import app.mlite.AccountManagerRegistrar;

public final class MLiteAccountManagerUtils$1 implements Runnable {
    @Override 
    public final void run() {
        // Adds the app's device account when there is none.
        AccountManagerRegistrar.INSTANCE.createAccountIfMissing();
    }
}
