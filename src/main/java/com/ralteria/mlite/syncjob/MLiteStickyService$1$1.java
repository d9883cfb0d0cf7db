package com.ralteria.mlite.syncjob;

import app.mlite.SyncJob;

/** Starts the sticky sync job on a background thread, with the uptime of the event that asked. */
public final class MLiteStickyService$1$1 implements Runnable {
    public final SyncJob job;
    public final long requestedAt;

    public MLiteStickyService$1$1(SyncJob job, long requestedAt) {
        this.job = job;
        this.requestedAt = requestedAt;
    }

    @Override
    public final void run() {
        job.start(requestedAt);
    }
}
