package app.mlite;

/** Passes the outcome of a login request to its listener on the main thread. */
public class LoginResultListener implements RequestListener {
    public final RequestListener listener;

    public LoginResultListener(RequestListener listener) {
        this.listener = listener;
    }

    @Override
    public void onLoggedIn() {
        HandlerHolder.MAIN_HANDLER.post(listener::onLoggedIn);
    }

    @Override
    public void onFailure(int what, ApiError error) {
        HandlerHolder.MAIN_HANDLER.post(() -> listener.onFailure(what, error));
    }

    @Override
    public void onComplete() {
        HandlerHolder.MAIN_HANDLER.post(listener::onComplete);
    }
}
