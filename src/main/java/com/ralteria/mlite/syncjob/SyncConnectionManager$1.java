/*
 * Starts a sync job when it runs, passing the uptime at that moment, so the job sees when it
 * actually began and not when the runnable was posted.
 */
package com.ralteria.mlite.syncjob;

import android.os.SystemClock;

import app.mlite.SyncJob;
import app.mlite.SyncScheduler;

/** Starts the scheduled sync job off the caller's thread (SyncScheduler.scheduleSync). */
public final class SyncConnectionManager$1 implements Runnable {
    public final SyncScheduler scheduler;
    public final SyncJob syncJob;

    public SyncConnectionManager$1(SyncScheduler scheduler, SyncJob syncJob) {
        this.scheduler = scheduler;
        this.syncJob = syncJob;
    }

    @Override
    public final void run() {
        syncJob.start(SystemClock.uptimeMillis());
    }
}
