/*
 * Each of the three callbacks returns at once after posting an object built from this callback
 * through MainThreadDispatcher.post.
 */
package app.mlite;

import com.facebook.crudolib.sso.view.MainThreadLoginActionsCallback$1;
import com.facebook.crudolib.sso.view.MainThreadLoginActionsCallback$2;
import com.facebook.crudolib.sso.view.MainThreadLoginActionsCallback$3;

/**
 * Hands a login request's outcome to the delegate on the main thread, whatever thread the request
 * finished on.
 */
public final class MainThreadLoginCallback implements RequestListener {
    public final RequestListener delegate;

    public MainThreadLoginCallback(RequestListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onLoggedIn() {
        MainThreadDispatcher.post(new MainThreadLoginActionsCallback$1(this));
    }

    @Override
    public void onComplete() {
        MainThreadDispatcher.post(new MainThreadLoginActionsCallback$2(this));
    }

    @Override
    public void onFailure(int code, ApiError error) {
        // The failure's code and error are captured when it is posted, so the posted work sees the
        // values of this call.
        MainThreadDispatcher.post(new MainThreadLoginActionsCallback$3(this, code, error));
    }
}
