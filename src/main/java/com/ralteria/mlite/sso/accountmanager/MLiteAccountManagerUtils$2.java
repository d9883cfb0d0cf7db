/*
 * Runnable that clears the session held by UserSession's shared instance.
 */
package com.ralteria.mlite.sso.accountmanager;

import app.mlite.UserSession;

public final class MLiteAccountManagerUtils$2 implements Runnable {
    @Override 
    public final void run() {
        UserSession.getInstance().clear();
    }
}
