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
        // Session changes may come from any thread (a removed device account clears it in the
        // background); the screen is sent to the login on the main thread.
        HandlerHolder.MAIN_HANDLER.post(() -> {
            if (!activity.awaitingLoginResult && !activity.isFinishing()) {
                FrontDoorActivity.launchLoginIfNeeded(activity, true);
            }
        });
    }
}
