/*
 * Runs the first-run tasks with argument 2, then updates only last_version_code in the
 * "cross_user_cold_start" preferences. The first_run flag is left as it was.
 */
package com.ralteria.mlite;

import app.mlite.AppFirstRunSetup;
import app.mlite.ApplicationInitializer;
import app.mlite.PrefsEditor;
import app.mlite.SharedPrefsProvider;

public final class MLiteApplication$DefaultMLiteApplicationLogic$2 implements Runnable {
    public final ApplicationInitializer app;

    public MLiteApplication$DefaultMLiteApplicationLogic$2(ApplicationInitializer applicationInitializer) {
        this.app = applicationInitializer;
    }

    @Override
    public final void run() {
        AppFirstRunSetup.runFirstRunTasks(2);
        PrefsEditor editor = SharedPrefsProvider.open("cross_user_cold_start").edit();
        // This is the same fixed value the first-run variant writes, so both paths leave this key
        // with an equal value.
        editor.putInt("last_version_code", 275895254);
        editor.commit();
    }
}
