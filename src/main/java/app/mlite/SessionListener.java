package app.mlite;

import com.ralteria.mlite.sso.view.LoginActivity;

/** Closes the sign-in screen as signed in when a session is saved while it is open. */
public final class SessionListener implements JobTask {
    public final LoginActivity activity;

    public SessionListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Labeled event) {
        if (UserSession.getInstance().isLoggedIn()) {
            HandlerHolder.MAIN_HANDLER.post(() -> {
                if (!activity.isFinishing()) {
                    activity.onComplete();
                }
            });
        }
    }
}
