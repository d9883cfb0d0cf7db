/*
 * Runnable that captures a failure code and its ApiError at construction and passes both to the
 * delegate's onFailure when run. The error may be null; AbstractCrudoLoginActivity.onFailure, for
 * one, handles a null ApiError.
 */
package com.facebook.crudolib.sso.view;

import app.mlite.ApiError;
import app.mlite.MainThreadLoginCallback;

public final class MainThreadLoginActionsCallback$3 implements Runnable {
    public final /* synthetic */ ApiError error;
    public final /* synthetic */ MainThreadLoginCallback callback;
    public final /* synthetic */ int code;

    public MainThreadLoginActionsCallback$3(MainThreadLoginCallback mainThreadLoginCallback, int i, ApiError apiError) {
        this.callback = mainThreadLoginCallback;
        this.code = i;
        this.error = apiError;
    }

    public final void run() {
        this.callback.delegate.onFailure(this.code, this.error);
    }
}
