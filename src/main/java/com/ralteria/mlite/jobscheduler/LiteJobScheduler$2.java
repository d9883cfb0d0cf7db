/*
 * Makes every scheduled job due now, then runs one request: it takes the scheduler's lock, writes
 * the current elapsedRealtime into job_target_execution_time, calls sync and then runJob.
 */
package com.ralteria.mlite.jobscheduler;

import android.database.sqlite.SQLiteStatement;
import android.os.SystemClock;

import app.mlite.Database;
import app.mlite.DatabaseHolder;
import app.mlite.JobRequest;
import app.mlite.LiteJobScheduler;

public final class LiteJobScheduler$2 extends Object implements Runnable {
    public final LiteJobScheduler scheduler;
    public final JobRequest request;
    
    public LiteJobScheduler$2(final LiteJobScheduler scheduler, final JobRequest request) {
        this.scheduler = scheduler;
        this.request = request;
    }
    
    @Override
    public final void run() {
        final LiteJobScheduler liteJobScheduler = this.scheduler;
        liteJobScheduler.lock.acquire();
        final Database instance = DatabaseHolder.instance;
        // elapsedRealtime counts from boot, sleep included, so wall-clock changes do not shift it.
        final long now = SystemClock.elapsedRealtime();
        // With no WHERE clause, every row gets the same target time.
        final SQLiteStatement compileStatement = instance.getDatabase().compileStatement("UPDATE scheduled_jobs SET job_target_execution_time = ?");
        compileStatement.bindLong(1, now);
        compileStatement.execute();
        liteJobScheduler.sync();
        liteJobScheduler.runJob(this.request);
    }
}
