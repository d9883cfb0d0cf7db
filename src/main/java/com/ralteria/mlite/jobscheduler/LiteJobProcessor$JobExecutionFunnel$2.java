/*
 * Packages a funnel and a job handle as a Runnable, so JobExecutionFunnel.execute for that handle
 * can be passed to an executor or thread and run later.
 */
package com.ralteria.mlite.jobscheduler;

import app.mlite.JobExecutionFunnel;
import app.mlite.JobHandle;

public final class LiteJobProcessor$JobExecutionFunnel$2 extends Object implements Runnable {
    public final JobExecutionFunnel funnel;
    public final JobHandle handle;
    
    public LiteJobProcessor$JobExecutionFunnel$2(final JobExecutionFunnel funnel, final JobHandle jobHandle) {
        this.funnel = funnel;
        this.handle = jobHandle;
    }
    
    @Override
    public final void run() {
        final JobExecutionFunnel jobExecutionFunnel = this.funnel;
        JobExecutionFunnel.execute(jobExecutionFunnel, this.handle);
    }
}
