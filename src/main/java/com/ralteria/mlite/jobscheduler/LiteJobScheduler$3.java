/*
 * Terminates the scheduled jobs stored under one fixed key by passing the scheduler, the shared
 * database and that key to LiteJobScheduler.terminateJobs.
 */
package com.ralteria.mlite.jobscheduler;

import app.mlite.DatabaseHolder;
import app.mlite.LiteJobScheduler;

public final class LiteJobScheduler$3 extends Object implements Runnable {
    public final LiteJobScheduler scheduler;
    public final String jobKey;
    
    public LiteJobScheduler$3(final LiteJobScheduler scheduler) {
        this.scheduler = scheduler;
        // Fixed at construction, so callers cannot choose another key.
        this.jobKey = "com.ralteria.mlite.presence.settingssync.VSCPresenceSettingsUpdateLiteJob.JOB_KEY";
    }
    
    @Override
    public final void run() {
        final LiteJobScheduler liteJobScheduler = this.scheduler;
        LiteJobScheduler.terminateJobs(liteJobScheduler, DatabaseHolder.instance.getDatabase(), this.jobKey);
    }
}
