package com.ralteria.mlite.sso.accountmanager;

import app.mlite.AccountManagerRegistrar;

public final class MLiteAccountManagerUtils$1 implements Runnable {
    @Override 
    public final void run() {
        // Runs the registrar's maybeRegister check.
        AccountManagerRegistrar.INSTANCE.maybeRegister();
    }
}
