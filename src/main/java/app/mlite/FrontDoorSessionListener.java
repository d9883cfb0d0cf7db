package app.mlite;

import com.facebook.crudolib.sso.view.FrontDoorActivity;

/** Sends the screen back to the login when the session changes while the screen is shown. */
public final class FrontDoorSessionListener implements EventListener {
    public final FrontDoorActivity activity;

    public FrontDoorSessionListener(FrontDoorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Event event) {
        if (!activity.awaitingLoginResult && !activity.isFinishing()) {
            FrontDoorActivity.launchLoginIfNeeded(activity, true);
        }
    }
}
