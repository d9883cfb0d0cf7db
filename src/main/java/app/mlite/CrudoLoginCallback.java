package app.mlite;

import com.facebook.crudolib.sso.view.AbstractCrudoLoginActivity;

/** Hands the outcome of a login request to the sign-in screen on the main thread. */
public final class CrudoLoginCallback implements RequestListener {
    public final AbstractCrudoLoginActivity activity;

    public CrudoLoginCallback(AbstractCrudoLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoggedIn() {
        HandlerHolder.MAIN_HANDLER.post(activity::onLoggedIn);
    }

    @Override
    public void onFailure(int what, ApiError error) {
        HandlerHolder.MAIN_HANDLER.post(() -> activity.onFailure(what, error));
    }

    @Override
    public void onComplete() {
        HandlerHolder.MAIN_HANDLER.post(activity::onComplete);
    }
}
