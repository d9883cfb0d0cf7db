/*
 * Runnable that calls onComplete on the delegate of the MainThreadLoginCallback it was built with,
 * on whichever thread runs it.
 */
package com.facebook.crudolib.sso.view;

import app.mlite.MainThreadLoginCallback;

public final class MainThreadLoginActionsCallback$2 implements Runnable {
    public final /* synthetic */ MainThreadLoginCallback callback;

    public MainThreadLoginActionsCallback$2(MainThreadLoginCallback mainThreadLoginCallback) {
        this.callback = mainThreadLoginCallback;
    }

    public final void run() {
        this.callback.delegate.onComplete();
    }
}
