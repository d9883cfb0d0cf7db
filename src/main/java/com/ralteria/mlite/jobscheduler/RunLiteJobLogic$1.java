/*
 * Defers running one JobRecord: when run executes, it acquires the logic's lock and then passes
 * the record to RunLiteJobLogic.runJob.
 */
package com.ralteria.mlite.jobscheduler;

import app.mlite.JobRecord;
import app.mlite.RunLiteJobLogic;

public final class RunLiteJobLogic$1 extends Object implements Runnable {
    public final RunLiteJobLogic logic;
    public final JobRecord record;
    
    public RunLiteJobLogic$1(final RunLiteJobLogic logic, final JobRecord record) {
        this.logic = logic;
        this.record = record;
    }
    
    @Override
    public final void run() {
        final RunLiteJobLogic runLiteJobLogic = this.logic;
        // Taken first, so runJob starts only once the lock is held.
        runLiteJobLogic.lock.acquire();
        RunLiteJobLogic.runJob(runLiteJobLogic, this.record);
    }
}
