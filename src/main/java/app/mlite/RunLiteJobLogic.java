package app.mlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.SystemClock;

import com.ralteria.mlite.jobscheduler.RunLiteJobLogic$1;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs batches of due lite jobs. A batch is started by the platform (a job or an alarm) for one run
 * condition, or for all (-1). Each due row is claimed (job_running = 1) and run on the job
 * executor; when it ends its row is deleted, or, when it failed or asked to run again, released
 * with a later target time by the back-off rule. When the last job of the batch ends, the alarms
 * are set again for what is left and the starter is told.
 */
public final class RunLiteJobLogic {
    /** Back-off policy 0: the delay doubles with each retry; 1: it grows linearly. */
    public static final int BACKOFF_EXPONENTIAL = 0;
    public static final int BACKOFF_LINEAR = 1;
    /** Longest back-off, as the platform scheduler's: 5 hours. */
    public static final long MAX_BACKOFF_MS = TimeUnit.HOURS.toMillis(5);

    public final LiteJobScheduler scheduler;
    public final JobCallback config;
    public final JobStatusStore statusStore;
    public final DbRunningFlagResetter resetGuard;
    public final long stopTimeoutMs;
    public final ScheduledExecutorService executor;
    public final JobExecutionFunnel funnel;
    public final JobBatchRegistry batchRegistry = new JobBatchRegistry();
    /** The scheduler's lock, held while a batch started through RunLiteJobLogic$1 runs. */
    public final PowerManager.WakeLock lock;
    private int nextBatchId = 1;

    public RunLiteJobLogic(LiteJobScheduler scheduler, JobCallback config, JobStatusStore statusStore,
            DbRunningFlagResetter resetGuard, long stopTimeoutMs, ScheduledExecutorService executor) {
        this.scheduler = scheduler;
        this.config = config;
        this.statusStore = statusStore;
        this.resetGuard = resetGuard;
        this.stopTimeoutMs = stopTimeoutMs;
        this.executor = executor;
        this.funnel = new JobExecutionFunnel(config);
        this.lock = scheduler.lock;
        // Platform jobs of the listener start their batches here.
        if (scheduler.listener instanceof AlarmJobScheduler) {
            ((AlarmJobScheduler) scheduler.listener).attach(this);
        } else if (scheduler.listener instanceof JobSchedulerCompat) {
            ((JobSchedulerCompat) scheduler.listener).attach(this);
        }
    }

    /**
     * Starts a batch for the run condition in extras ("run_conditions", default -1 for all) and
     * returns true: the callback is told when the batch is over. jobId names the batch for
     * stopJobs.
     */
    public boolean startJobs(int jobId, Bundle extras, JobCompletionCallback callback) {
        long runCondition = extras == null ? -1L : extras.getLong("run_conditions", -1L);
        JobRecord record;
        synchronized (batchRegistry) {
            boolean collided = ((Integer) batchRegistry.runConditionCounts.get(runCondition, 0)).intValue() > 0
                    || ((Integer) batchRegistry.runConditionCounts.get(-1L, 0)).intValue() > 0;
            int id = jobId;
            if (id == 0 || batchRegistry.batchesById.get(id) != null) {
                while (batchRegistry.batchesById.get(-nextBatchId) != null) {
                    nextBatchId++;
                }
                id = -nextBatchId++;
            }
            record = new JobRecord(id, runCondition, callback, collided);
            batchRegistry.batchesById.put(id, record);
            int count = ((Integer) batchRegistry.runConditionCounts.get(runCondition, 0)).intValue();
            batchRegistry.runConditionCounts.put(runCondition, Integer.valueOf(count + 1));
        }
        executor.execute(new RunLiteJobLogic$1(this, record));
        return true;
    }

    /**
     * The platform stops the batch it started under jobId: running jobs are asked to stop, and
     * after the stop timeout the batch ends, with jobs still running counted as orphaned.
     */
    public boolean stopJobs(int jobId) {
        final JobRecord record;
        synchronized (batchRegistry) {
            record = (JobRecord) batchRegistry.batchesById.get(jobId);
        }
        if (record == null) {
            return false;
        }
        synchronized (record) {
            if (record.isDone()) {
                return false;
            }
            record.isStopped = true;
            for (int i = 0; i < record.jobs.size(); i++) {
                JobHandle handle = (JobHandle) record.jobs.valueAt(i);
                handle.terminated.set(true);
                JobParameters params = handle.parameters;
                if (params != null) {
                    params.flags.stopRequested = true;
                }
            }
        }
        executor.schedule(() -> {
            synchronized (record) {
                record.orphanedCount = record.jobs.size();
            }
            finishBatch(this, record);
        }, stopTimeoutMs, TimeUnit.MILLISECONDS);
        return true;
    }

    /** Runs a batch while holding the lock taken by RunLiteJobLogic$1. */
    public static void runJob(RunLiteJobLogic logic, JobRecord record) {
        runBatch(logic, record);
    }

    /** Claims the due rows of the batch's run condition and hands them to the job executor. */
    public static void runBatch(RunLiteJobLogic logic, JobRecord record) {
        logic.resetGuard.resetRunningJobs();
        SQLiteDatabase db = DatabaseHolder.database.getWritableDatabase();
        long now = SystemClock.elapsedRealtime();
        String selection = "job_running = 0 AND job_target_execution_time <= ?";
        String[] args;
        if (record.runCondition >= 0) {
            selection += " AND job_run_conditions = ?";
            args = new String[]{Long.toString(now), Long.toString(record.runCondition)};
        } else {
            args = new String[]{Long.toString(now)};
        }
        Cursor cursor = db.query("scheduled_jobs", new String[]{"_id", "job_name"}, selection, args, null, null,
                "job_target_execution_time");
        List<JobHandle> adopted = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                String name = cursor.getString(1);
                if (!JobStore.setJobRunning(db, id, true)) {
                    continue;
                }
                final JobHandle handle = new JobHandle(id, name);
                synchronized (record) {
                    if (record.isDone()) {
                        JobStore.setJobRunning(db, id, false);
                        break;
                    }
                    record.adoptedCount++;
                    record.jobs.put(id, handle);
                }
                synchronized (logic.statusStore.handles) {
                    logic.statusStore.handles.put(id, handle);
                }
                final long adoptedAt = SystemClock.elapsedRealtime();
                handle.addTask(session -> onJobFinished(logic, record, handle, (JobSession) session, adoptedAt));
                adopted.add(handle);
            }
        } finally {
            cursor.close();
        }
        // Submitted once all are in the batch: a job that ends at once does not end the batch
        // before the other due jobs are in it.
        for (JobHandle handle : adopted) {
            logic.funnel.submit(handle);
        }
        if (record.tryFinish()) {
            finishBatch(logic, record);
        }
    }

    /** Back-off delay for a job that has been retried retryCount times before. */
    public static long backoffDelay(int policy, long initialDelay, int retryCount) {
        long delay;
        if (policy == BACKOFF_LINEAR) {
            delay = initialDelay * (retryCount + 1);
        } else {
            delay = initialDelay << Math.min(retryCount, 20);
        }
        return Math.min(Math.max(delay, 0L), MAX_BACKOFF_MS);
    }

    private static void onJobFinished(RunLiteJobLogic logic, JobRecord record, JobHandle handle, JobSession session, long adoptedAt) {
        SQLiteDatabase db = DatabaseHolder.database.getWritableDatabase();
        synchronized (logic.statusStore.handles) {
            logic.statusStore.handles.remove(handle.jobId);
        }
        long now = SystemClock.elapsedRealtime();
        Cursor cursor = db.rawQuery("SELECT job_retry_count, job_initial_backoff_delay, job_backoff_policy, job_to_be_terminated FROM scheduled_jobs WHERE _id = ?",
                new String[]{Long.toString(handle.jobId)});
        boolean found;
        int retryCount = 0;
        long initialDelay = 0;
        int policy = 0;
        boolean terminated = false;
        try {
            found = cursor.moveToFirst();
            if (found) {
                retryCount = cursor.getInt(0);
                initialDelay = cursor.getLong(1);
                policy = cursor.getInt(2);
                terminated = cursor.getInt(3) != 0;
            }
        } finally {
            cursor.close();
        }
        String action;
        Boolean reschedule = null;
        if (!found) {
            action = "lite_job_missing";
        } else if (session.cancelled || terminated) {
            JobStore.deleteJob(db, handle.jobId);
            action = "lite_job_cancelled";
            synchronized (record) {
                record.cancelledCount++;
            }
        } else if (session.error != null || session.needsReschedule) {
            long target = now + backoffDelay(policy, initialDelay, retryCount);
            SQLiteStatement update = db.compileStatement("UPDATE scheduled_jobs SET job_running = 0, job_retry_count = ?, job_target_execution_time = ? WHERE _id = ?");
            update.bindLong(1, retryCount + 1);
            update.bindLong(2, target);
            update.bindLong(3, handle.jobId);
            update.executeUpdateDelete();
            reschedule = Boolean.TRUE;
            synchronized (record) {
                if (session.error != null) {
                    record.failedCount++;
                } else {
                    record.rescheduledCount++;
                }
            }
            if (session.error != null) {
                Logger.logErrorWithThrowable("RunLiteJobLogic", StringUtils.concat("lite job failed, retrying: ", handle.jobName), session.error);
                action = "lite_job_failed";
            } else {
                action = "lite_job_rescheduled";
            }
        } else {
            JobStore.deleteJob(db, handle.jobId);
            reschedule = Boolean.FALSE;
            action = "lite_job_finished";
        }
        JobRunAnalytics.logRunDetails(action, handle.jobId, handle.jobName, adoptedAt - record.startTime, now - record.startTime, null, reschedule);
        synchronized (record) {
            record.jobs.remove(handle.jobId);
        }
        if (record.tryFinish()) {
            finishBatch(logic, record);
        }
    }

    private static void finishBatch(RunLiteJobLogic logic, JobRecord record) {
        logic.batchRegistry.removeBatch(record.id);
        int executed;
        synchronized (record) {
            executed = record.adoptedCount - record.orphanedCount;
        }
        JobRunAnalytics.logBatchCompleted(logic.scheduler.listener instanceof AlarmJobScheduler, record.runCondition,
                record.hasCollided, record.isStopped, SystemClock.elapsedRealtime() - record.startTime, executed,
                record.adoptedCount, record.cancelledCount, record.rescheduledCount, record.failedCount, record.orphanedCount);
        if (record.runCondition >= 0) {
            logic.scheduler.listener.scheduleAlarm(record.runCondition, false);
        } else {
            for (long condition = 0; condition <= 2; condition++) {
                logic.scheduler.listener.scheduleAlarm(condition, false);
            }
        }
        if (record.callbacks != null) {
            record.callbacks.onJobFinished(false);
        }
        if (logic.lock.isHeld()) {
            logic.lock.release();
        }
    }
}
