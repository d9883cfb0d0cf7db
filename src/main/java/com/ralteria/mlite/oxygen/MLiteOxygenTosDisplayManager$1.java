package com.ralteria.mlite.oxygen;

import app.mlite.HandlerHolder;
import app.mlite.Logger;
import app.mlite.TosCallback;
import app.mlite.TosManager;

import com.ralteria.mlite.sso.view.LoginActivity;

/**
 * Gets the outcome of the terms check on the main thread, shows the prompt when the terms are not
 * accepted yet, and resumes the sign-in screen.
 */
public final class MLiteOxygenTosDisplayManager$1 {
    public final TosManager manager;
    public final TosCallback callback;
    public final LoginActivity activity;

    public MLiteOxygenTosDisplayManager$1(TosManager manager, TosCallback callback, LoginActivity activity) {
        this.manager = manager;
        this.callback = callback;
        this.activity = activity;
    }

    public void onResult(boolean mustShowTos) {
        HandlerHolder.MAIN_HANDLER.post(() -> {
            if (mustShowTos) {
                Logger.log("MLiteOxygenTosDisplayManager", "Terms of service not accepted yet");
                MLiteOxygenTosDisplayManager.showPrompt(activity);
            }
            callback.onTosChecked();
        });
    }
}
