package com.ralteria.mlite.oxygen;

import android.content.Context;

import app.mlite.HandlerHolder;
import app.mlite.Logger;
import app.mlite.OxygenTosDisplayManager;

/** Runs the terms check in the background after a fresh login and shows the prompt when needed. */
public final class MLiteOxygenTosDisplayManager$5 implements Runnable {
    public final OxygenTosDisplayManager manager;
    public final Context context;

    public MLiteOxygenTosDisplayManager$5(OxygenTosDisplayManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        if (manager.tosManager.mustShowTos()) {
            Logger.log("MLiteOxygenTosDisplayManager", "Terms of service not accepted yet");
            HandlerHolder.MAIN_HANDLER.post(() -> MLiteOxygenTosDisplayManager.showPrompt(context));
        }
    }
}
