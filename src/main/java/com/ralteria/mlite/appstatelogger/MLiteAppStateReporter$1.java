package com.ralteria.mlite.appstatelogger;

/**
 * Reports and deletes the app-state logs of earlier runs, off the main thread.
 */
public final class MLiteAppStateReporter$1 implements Runnable {
    @Override
    public final void run() {
        new PreviousRunUploader().run();
    }
}
