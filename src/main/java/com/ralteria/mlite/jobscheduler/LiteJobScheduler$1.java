/*
 * Defers a scheduleJob call as a Runnable; the request captured at construction is the one
 * scheduled when run executes.
 */
package com.ralteria.mlite.jobscheduler;

import app.mlite.JobRequest;
import app.mlite.LiteJobScheduler;

public final class LiteJobScheduler$1 extends Object implements Runnable {
    public final LiteJobScheduler scheduler;
    public final JobRequest request;
    
    public LiteJobScheduler$1(final LiteJobScheduler scheduler, final JobRequest request) {
        this.scheduler = scheduler;
        this.request = request;
    }
    
    @Override
    public final void run() {
        final LiteJobScheduler liteJobScheduler = this.scheduler;
        final JobRequest jobRequest = this.request;
        liteJobScheduler.scheduleJob(jobRequest);
    }
}
