// Stand-in for outside code (app-state logger): the shutdown hook that writes the app-state log to disk as the process exits.
package com.facebook.analytics.appstatelogger;

import app.mlite.AppStateLoggerCore;

public final class AppStateLoggerCore$4 implements Runnable {
    public final AppStateLoggerCore core;

    public AppStateLoggerCore$4(AppStateLoggerCore core) {
        this.core = core;
    }

    @Override
    public void run() {
        AppStateLoggerThread thread = core.mMainThreadState;
        if (thread.A0D) {
            thread.A04.flush();
        }
    }
}
