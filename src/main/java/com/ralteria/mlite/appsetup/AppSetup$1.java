package com.ralteria.mlite.appsetup;

import app.mlite.AppFirstRunSetup;
import app.mlite.Logger;

/**
 * After an account switch: sets up the new account's recurring work (the daily jobs).
 */
public final class AppSetup$1 implements Runnable {
    @Override
    public final void run() {
        Logger.info("AppSetup", "Setting up app after account switch");
        AppFirstRunSetup.scheduleDailyJobs();
    }
}
