package com.ralteria.mlite.syncjob;

import app.mlite.IncomingQueueState;
import app.mlite.SyncJobScheduler;

/**
 * Pings the incoming queue: it counts as answered when the connection confirms a heartbeat
 * (ensureConnected can block up to 10 s, so this runs on a background thread).
 */
public final class MLiteSyncJobManager$IncomingQueueState$1 implements Runnable {
    public final IncomingQueueState state;

    public MLiteSyncJobManager$IncomingQueueState$1(IncomingQueueState state) {
        this.state = state;
    }

    @Override
    public final void run() {
        state.pingSucceeded = SyncJobScheduler.ensureConnected();
    }
}
