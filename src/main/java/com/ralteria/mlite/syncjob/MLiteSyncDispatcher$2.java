package com.ralteria.mlite.syncjob;

import app.mlite.SyncJobScheduler;

/**
 * Starts a sync (posted where a sync should begin later, e.g. after start-up).
 */
public final class MLiteSyncDispatcher$2 implements Runnable {
    @Override
    public final void run() {
        SyncJobScheduler.dispatchSync();
    }
}
