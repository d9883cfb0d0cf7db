/*
 * Runnable that starts the login-and-password flow on the activity it holds when run. onCreate
 * posts it when SSO login is turned off.
 */
package com.facebook.crudolib.sso.view;

public final class AbstractCrudoLoginActivity$2 implements Runnable {
    public final /* synthetic */ AbstractCrudoLoginActivity activity;

    public AbstractCrudoLoginActivity$2(AbstractCrudoLoginActivity abstractCrudoLoginActivity) {
        this.activity = abstractCrudoLoginActivity;
    }

    public final void run() {
        this.activity.startPasswordLogin();
    }
}
