package app.mlite;

/** Hears the sign-in that switches to the work account and passes its outcome on to the first login's listener. */
public final class WorkSwitchCallback extends LoginResultListener {
    public WorkSwitchCallback(RequestListener listener) {
        super(listener);
    }

    @Override
    public void onFailure(int what, ApiError error) {
        Logger.warnf("SwitchToWorkAccountHelper", "Switch to the work account failed: %d", what);
        super.onFailure(what, error);
    }
}
