/*
 * Runs the first-run tasks with argument 1, then marks first_run false and stores a fixed
 * last_version_code in the "cross_user_cold_start" preferences, committing both through one
 * editor.
 */
package com.ralteria.mlite;

import app.mlite.AppFirstRunSetup;
import app.mlite.PrefsEditor;
import app.mlite.SharedPrefsProvider;

public final class MLiteApplication$DefaultMLiteApplicationLogic$1 implements Runnable {
    public MLiteApplication$DefaultMLiteApplicationLogic$1() {
    }

    @Override
    public final void run() {
        AppFirstRunSetup.runFirstRunTasks(1);
        PrefsEditor editor = SharedPrefsProvider.open("cross_user_cold_start").edit();
        editor.putBoolean("first_run", false);
        editor.putInt("last_version_code", 275895254);
        editor.commit();
    }
}
