/*
 * Runnable that starts the single sign-on flow on the activity it holds when run. onCreate posts
 * it to the activity's handler.
 */
package com.facebook.crudolib.sso.view;

public final class AbstractCrudoLoginActivity$1 implements Runnable {
    public final /* synthetic */ AbstractCrudoLoginActivity activity;

    public AbstractCrudoLoginActivity$1(AbstractCrudoLoginActivity abstractCrudoLoginActivity) {
        this.activity = abstractCrudoLoginActivity;
    }

    public final void run() {
        this.activity.startSsoLogin();
    }
}
