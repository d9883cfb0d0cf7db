/*
 * Stores job requests as rows in the scheduled_jobs SQLite table and asks the listener to arrange
 * a run for each run condition. It also cancels, or deletes and replaces, jobs by key. Every
 * public entry point first calls resetRunningJobs, so the one-time clearing of job_running flags
 * happens before rows are read or written. The status store and job runner are created lazily
 * under this object's monitor and share the scheduled executor. insertJob reads the runner's batch
 * registry and skips the alarm while a batch for the same run condition, or for -1, is counted.
 */
package app.mlite;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.TextUtils;

import com.ralteria.mlite.jobscheduler.LitePersistableBundle;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class LiteJobScheduler {
    /**
     * Five seconds, that is 5000 ms, passed to the RunLiteJobLogic constructor.
     */
    public static final long TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(5);
    public final JobCallback config;
    public final ScheduledExecutorService executor;
    public final JobSchedulerListener listener;
    public final DbRunningFlagResetter resetGuard;
    /** Held while a batch runs (taken by whoever starts it); the batch's end releases it. */
    public final PowerManager.WakeLock lock;
    /**
     * Created on first use by getStatusStore; read it through that method, not directly.
     */
    public JobStatusStore statusStore;
    /**
     * Created on first use by getJobRunner; read it through that method, not directly.
     */
    public RunLiteJobLogic jobRunner;

    /**
     * Lazily builds the store on the shared executor; getJobRunner calls it while already holding
     * the same reentrant monitor.
     */
    private synchronized JobStatusStore getStatusStore() {
        JobStatusStore statusStore = this.statusStore;
        if (statusStore == null) {
            JobCallback jobCallback = this.config;
            ScheduledExecutorService scheduledExecutorService = this.executor;
            statusStore = new JobStatusStore(jobCallback, scheduledExecutorService);
            this.statusStore = statusStore;
        }
        return statusStore;
    }

    /**
     * Cancels every job with this key. First all matching rows are flagged job_to_be_terminated in
     * one UPDATE. Then each id is handled one of two ways. If JobStore.setJobRunning returns true,
     * the row's run condition is read, the row is deleted, and the listener is asked to schedule
     * that condition again. Otherwise the live handle in the status store is marked cancelled.
     */
    public static void terminateJobs(LiteJobScheduler liteJobScheduler, SQLiteDatabase db, String str) {
        liteJobScheduler.resetGuard.resetRunningJobs();
        SQLiteStatement compileStatement = db.compileStatement("UPDATE scheduled_jobs SET job_to_be_terminated = 1 WHERE job_key = ?");
        compileStatement.bindString(1, str);
        JobHandle jobHandle;
        compileStatement.executeUpdateDelete();
        for (long l : getJobIdsByKey(db, str)) {
            if (JobStore.setJobRunning(db, l, true)) {
                // Only job_run_conditions is used; if the row vanished between listing and
                // reading, found is false and nothing is deleted.
                Cursor query = db.rawQuery("SELECT _id, job_name, job_to_be_terminated, job_extras, job_run_conditions, job_retry_count FROM scheduled_jobs WHERE _id = ?", new String[]{Long.toString(l)});
                boolean found;
                long runCondition = 0;
                try {
                    found = query.moveToFirst();
                    if (found) {
                        runCondition = query.getLong(query.getColumnIndexOrThrow("job_run_conditions"));
                    }
                } catch (Throwable th) {
                    try {
                        query.close();
                    } catch (Throwable th2) {
                    }
                    throw th;
                }
                query.close();
                if (found) {
                    JobStore.deleteJob(db, l);
                    liteJobScheduler.listener.scheduleAlarm(runCondition, false);
                }
            } else {
                LongKeyMap longKeyMap = liteJobScheduler.getStatusStore().handles;
                synchronized (longKeyMap) {
                    jobHandle = (JobHandle) longKeyMap.get(l, null);
                }
                // compareAndSet lets only the first cancel take effect; a handle with null
                // parameters is marked cancelled but has no flag set.
                if (jobHandle != null && jobHandle.cancelled.compareAndSet(false, true) && jobHandle.parameters != null) {
                    jobHandle.parameters.flags.cancelRequested = true;
                }
            }
        }
    }

    /**
     * With z true, rows whose job_running is set are ignored, so a running job does not count as a
     * duplicate. The limit of 1 stops the scan at the first match.
     */
    public static boolean hasJobWithKey(SQLiteDatabase sQLiteDatabase, String str, boolean z) {
        String str2 = z ? "job_key=? AND job_running= 0" : "job_key=?";
        Cursor query = sQLiteDatabase.query("scheduled_jobs", new String[]{"_id"}, str2, new String[]{str}, null, null, null, "1");
        boolean moveToFirst;
        try {
            moveToFirst = query.moveToFirst();
        } catch (Throwable th) {
            try {
                query.close();
            } catch (Throwable th2) {
            }
            throw th;
        }
        query.close();
        return moveToFirst;
    }

    /**
     * Returns a zero-length array when no row has the key; the array is sized from getCount before
     * reading.
     */
    public static long[] getJobIdsByKey(SQLiteDatabase sQLiteDatabase, String str) {
        Cursor query = sQLiteDatabase.query("scheduled_jobs", new String[]{"_id"}, "job_key = ?", new String[]{str}, null, null, null);
        long[] jArr;
        try {
            jArr = new long[query.getCount()];
            int i = 0;
            while (query.moveToNext()) {
                jArr[i] = query.getLong(0);
                i++;
            }
        } catch (Throwable th) {
            try {
                query.close();
            } catch (Throwable th2) {
            }
            throw th;
        }
        query.close();
        return jArr;
    }

    /** Brings the scheduled_jobs rows up to date (the one-time reset of stale running flags). */
    public final void sync() {
        this.resetGuard.resetRunningJobs();
    }

    /**
     * Builds the runner once, under the same monitor as getStatusStore, wiring in this scheduler,
     * the status store, the reset guard, TIMEOUT_MILLIS and the executor.
     */
    public final RunLiteJobLogic getJobRunner() {
        RunLiteJobLogic runLiteJobLogic;
        synchronized (this) {
            runLiteJobLogic = this.jobRunner;
            if (runLiteJobLogic == null) {
                JobCallback jobCallback = this.config;
                JobStatusStore statusStore = getStatusStore();
                DbRunningFlagResetter dbRunningFlagResetter = this.resetGuard;
                long j = TIMEOUT_MILLIS;
                ScheduledExecutorService scheduledExecutorService = this.executor;
                runLiteJobLogic = new RunLiteJobLogic(this, jobCallback, statusStore, dbRunningFlagResetter, j, scheduledExecutorService);
                this.jobRunner = runLiteJobLogic;
            }
        }
        return runLiteJobLogic;
    }

    /**
     * Replaces all jobs with the request's key. A null or empty key throws
     * IllegalArgumentException.
     */
    public final void reschedule(JobRequest jobRequest) {
        String str = jobRequest.jobKey;
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException("Cannot reschedule without job key");
        }
        this.resetGuard.resetRunningJobs();
        SQLiteDatabase writableDatabase = DatabaseHolder.database.getWritableDatabase();
        // Deletions and the insert share one transaction, so if insertJob throws, the deleted rows
        // are rolled back; scheduleAlarm calls made inside it are not undone.
        writableDatabase.beginTransaction();
        try {
            for (long j : getJobIdsByKey(writableDatabase, str)) {
                if (JobStore.setJobRunning(writableDatabase, j, true)) {
                    Cursor query = writableDatabase.rawQuery("SELECT _id, job_name, job_to_be_terminated, job_extras, job_run_conditions, job_retry_count FROM scheduled_jobs WHERE _id = ?", new String[]{Long.toString(j)});
                    try {
                        if (query.moveToFirst()) {
                            long j2 = query.getLong(query.getColumnIndexOrThrow("job_run_conditions"));
                            JobStore.deleteJob(writableDatabase, j);
                            this.listener.scheduleAlarm(j2, false);
                        }
                    } catch (Throwable th) {
                        try {
                            query.close();
                        } catch (Throwable th2) {
                        }
                        throw th;
                    }
                    query.close();
                }
            }
            // z true lets the insert proceed even if a running row with the key is still there.
            insertJob(writableDatabase, jobRequest, true);
            writableDatabase.setTransactionSuccessful();
        } finally {
            writableDatabase.endTransaction();
        }
    }

    /**
     * z false means any row with the same non-empty key, running or not, blocks the insert.
     */
    public final void scheduleJob(JobRequest jobRequest) {
        this.resetGuard.resetRunningJobs();
        insertJob(DatabaseHolder.database.getWritableDatabase(), jobRequest, false);
    }

    /**
     * Runs scheduleJob on the scheduler's executor, so the caller does not wait for the database
     * write.
     */
    public final void scheduleJobAsync(final JobRequest jobRequest) {
        this.executor.execute(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                LiteJobScheduler.this.scheduleJob(jobRequest);
            }
        });
    }

    /**
     * Serializes the extras, inserts the row unless the key is already taken, then schedules an
     * alarm and logs analytics. The third argument chooses the duplicate rule used by
     * hasJobWithKey.
     */
    private void insertJob(SQLiteDatabase sQLiteDatabase, JobRequest jobRequest, boolean z) {
        long j;
        JobInsertResult jobInsertResult;
        long j2;
        int i = jobRequest.runCondition;
        // Only run conditions 1 and 2 are kept; any other value, such as 5, is stored as 0.
        switch (i) {
            case 1:
                j = 1;
                break;
            case 2:
                j = 2;
                break;
            default:
                j = 0;
                break;
        }
        byte[] bArr = null;
        try {
            // Blob layout: an int key count, then for each key a UTF key and a short type tag (0
            // int, 1 long, 2 double, 3 string, 4 boolean) followed by the value.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);
            LitePersistableBundle litePersistableBundle = jobRequest.extras;
            try {
                Bundle bundle = litePersistableBundle.mBundle;
                dos.writeInt(bundle.keySet().size());
                for (String str : bundle.keySet()) {
                    Object obj2 = bundle.get(str);
                    dos.writeUTF(str);
                    if (obj2 instanceof Integer) {
                        dos.writeShort(0);
                        dos.writeInt(((Integer) obj2).intValue());
                    } else if (obj2 instanceof Long) {
                        dos.writeShort(1);
                        dos.writeLong(((Long) obj2).longValue());
                    } else if (obj2 instanceof Double) {
                        dos.writeShort(2);
                        dos.writeDouble(((Double) obj2).doubleValue());
                    } else if (obj2 instanceof String) {
                        dos.writeShort(3);
                        dos.writeUTF((String) obj2);
                    } else if (obj2 instanceof Boolean) {
                        dos.writeShort(4);
                        dos.writeBoolean(((Boolean) obj2).booleanValue());
                    }
                }
            } catch (IOException e2) {
                // Wrapping the IOException routes it to the outer catch, which logs it and leaves
                // bArr null.
                throw new JobDeserializationException(e2);
            }
            bArr = baos.toByteArray();
        } catch (JobDeserializationException e) {
            // Serialization failure is logged, not thrown; the row is skipped and the result id is
            // -1.
            Logger.logErrorWithCauseFormattedSecondary("LiteJobSchedulerDbUtil", e, "Failed to serialize job parameters for job:jobClassName=[%s]", jobRequest.jobClassName);
        }
        String str3 = jobRequest.jobClassName;
        if (bArr == null) {
            // Serialization failed: nothing is inserted
            jobInsertResult = new JobInsertResult(-1, 0, 0);
        } else {
            String str2 = jobRequest.jobKey;
            if (str2 == null) {
                // A null key is stored as the empty string, and an empty key skips the duplicate
                // check below.
                str2 = "";
            }
            long j4 = jobRequest.minLatency;
            // The target is the current elapsed realtime plus the minimum latency; for example,
            // 100000 plus 30000 gives 130000. Stored times are therefore relative to boot.
            long elapsedRealtime = SystemClock.elapsedRealtime() + j4;
            long j3 = jobRequest.initialBackoffDelay;
            long j5 = jobRequest.hardMaxLatency;
            SQLiteStatement compileStatement = sQLiteDatabase.compileStatement("INSERT INTO scheduled_jobs (job_name, job_extras, job_running, job_target_execution_time, job_backoff_policy, job_initial_backoff_delay, job_retry_count, job_key, job_to_be_terminated, job_run_conditions, min_latency_ms, hard_max_latency_ms) VALUES(?, ?, 0, ?, ?, ?, 0, ?, 0, ?, ?, ?)");
            compileStatement.bindString(1, str3);
            compileStatement.bindBlob(2, bArr);
            compileStatement.bindLong(3, elapsedRealtime);
            compileStatement.bindLong(4, 0);
            compileStatement.bindLong(5, j3);
            compileStatement.bindString(6, str2);
            compileStatement.bindLong(7, j);
            compileStatement.bindLong(8, j4);
            compileStatement.bindLong(9, j5);
            // The duplicate check, the minimum query and the insert run in one transaction, so no
            // matching row can appear between check and insert.
            sQLiteDatabase.beginTransaction();
            try {
                if (TextUtils.isEmpty(str2) || !hasJobWithKey(sQLiteDatabase, str2, z)) {
                    // The minimum target time for this run condition is read before the insert, so
                    // the new row is not part of it; with no rows it stays null and becomes 0.
                    Cursor query = sQLiteDatabase.query("scheduled_jobs", new String[]{"min(job_target_execution_time)"}, StringUtils.concat("job_run_conditions = ", j), null, "job_run_conditions", null, null);
                    Long minTime = null;
                    try {
                        if (query.moveToFirst() && !query.isNull(0)) {
                            minTime = Long.valueOf(query.getLong(0));
                        }
                    } catch (Throwable th) {
                        try {
                            query.close();
                        } catch (Throwable th2) {
                        }
                        throw th;
                    }
                    query.close();
                    long executeInsert = compileStatement.executeInsert();
                    // Only the insert path marks the transaction successful; the duplicate path
                    // ends it with nothing written.
                    sQLiteDatabase.setTransactionSuccessful();
                    long j6 = 0;
                    if (minTime != null) {
                        j6 = minTime.longValue();
                    }
                    jobInsertResult = new JobInsertResult(executeInsert, elapsedRealtime, j6);
                } else {
                    jobInsertResult = new JobInsertResult(-1, 0, 0);
                }
            } finally {
                sQLiteDatabase.endTransaction();
            }
        }
        long j7 = jobInsertResult.id;
        j2 = jobRequest.minLatency;
        // Logged for every request, including ones that were not inserted, which carry id -1.
        Logger.logDebugWithFourArgs("LiteJobSchedulerDetailAnalytics", "lite job %d:%s created with runCond %d and delay %d ms", Long.valueOf(j7), str3, Long.valueOf(j), Long.valueOf(j2));
        AnalyticsEvent2 createEvent = AnalyticsLoggerFactory.createEvent(JobRunAnalytics.runDetailsKey);
        if (createEvent.isEnabled()) {
            createEvent.putString("action", "lite_job_created");
            createEvent.putLong("lite_job_id", j7);
            createEvent.putString("lite_job_name", str3);
            createEvent.putLong("run_conditions", j);
            createEvent.putLong("min_latency", j2);
            createEvent.log();
        }
        if (j7 != -1) {
            boolean z2 = false;
            JobBatchRegistry jobBatchRegistry = getJobRunner().batchRegistry;
            synchronized (jobBatchRegistry) {
                // A positive count for this run condition, or for -1 (the all-conditions batch
                // started by runJob), means a batch is already counted, so no alarm is requested.
                if (((Integer) jobBatchRegistry.runConditionCounts.get(j, 0)).intValue() > 0 || ((Integer) jobBatchRegistry.runConditionCounts.get(-1, 0)).intValue() > 0) {
                    z2 = true;
                }
            }
            if (!z2) {
                long elapsedRealtime2 = SystemClock.elapsedRealtime();
                long j8 = jobInsertResult.minTargetExecutionTime;
                boolean z3 = true;
                // z3 is true when an earlier row existed and the new target is not earlier than
                // it.
                if (j8 <= 0 || jobInsertResult.targetExecutionTime < j8) {
                    z3 = false;
                }
                boolean z4 = true;
                // The second scheduleAlarm argument is false only when z3 holds and the existing
                // earliest target is no more than 10 s in the past. For example, with now at
                // 200000, a minimum of 195000 and a new target of 230000, it is false. With a
                // minimum of 150000, or a new target of 180000, it is true.
                if (z3 && j8 >= elapsedRealtime2 - ((long) 10000)) {
                    z4 = false;
                }
                this.listener.scheduleAlarm(j, z4);
            }
        }
        AnalyticsEvent2 createEvent2 = AnalyticsLoggerFactory.createEvent(JobCounters.dbJobsCountStat);
        // The full GROUP BY over scheduled_jobs runs only when this event is enabled.
        if (createEvent2.isEnabled()) {
            Cursor rawQuery = sQLiteDatabase.rawQuery("SELECT job_name, COUNT(*) AS count FROM scheduled_jobs GROUP BY job_name", null);
            Map jobCounts;
            try {
                int columnIndexOrThrow = rawQuery.getColumnIndexOrThrow("job_name");
                int columnIndexOrThrow2 = rawQuery.getColumnIndexOrThrow("count");
                int count = rawQuery.getCount();
                // An empty table gives an empty map, so job_count is 0 and the top-job fields are
                // left out.
                jobCounts = count == 0 ? Collections.emptyMap() : new StringMap(count);
                while (rawQuery.moveToNext()) {
                    jobCounts.put(rawQuery.getString(columnIndexOrThrow), Integer.valueOf(rawQuery.getInt(columnIndexOrThrow2)));
                }
            } catch (Throwable th) {
                try {
                    rawQuery.close();
                } catch (Throwable th2) {
                }
                throw th;
            }
            rawQuery.close();
            int i1 = 0;
            int i2 = Integer.MIN_VALUE;
            String str4 = null;
            for (Map.Entry entry : (Set<Map.Entry>) jobCounts.entrySet()) {
                String str5 = (String) entry.getKey();
                int intValue = ((Integer) entry.getValue()).intValue();
                i1 += intValue;
                // Strict greater-than keeps the first name seen when counts tie.
                if (intValue > i2) {
                    i2 = intValue;
                    str4 = str5;
                }
                // Each job name becomes its own field, lowercased with Locale.US and with dots
                // turned into underscores; for example, app.mlite.SyncJob becomes
                // app_mlite_syncjob.
                createEvent2.putLong(str5.toLowerCase(Locale.US).replaceAll("\\.", "_"), intValue);
            }
            createEvent2.putLong("job_count", i1);
            if (str4 != null) {
                createEvent2.putLong("top_scheduled_job_count", i2);
                createEvent2.putString("top_scheduled_job_name", str4);
            }
            createEvent2.log();
        }
    }

    public LiteJobScheduler(JobCallback jobCallback, JobSchedulerListener jobSchedulerListener) {
        DbRunningFlagResetter dbRunningFlagResetter = new DbRunningFlagResetter(jobCallback);
        ScheduledExecutorService scheduledExecutor = MainThreadDispatcher.getScheduledExecutor();
        this.config = jobCallback;
        this.listener = jobSchedulerListener;
        this.executor = scheduledExecutor;
        this.resetGuard = dbRunningFlagResetter;
        PowerManager powerManager = (PowerManager) AppContextProvider.get().getSystemService(Context.POWER_SERVICE);
        // A partial wake lock keeps the CPU on with the screen allowed off.
        this.lock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "LiteJobScheduler:batch");
        // With reference counting, each acquire needs its own release before the lock is let go.
        this.lock.setReferenceCounted(true);
    }

    /**
     * Stores the request, then runs at once a batch of every due job (all run conditions), on the
     * calling thread and under the lock that the caller took.
     */
    public final void runJob(JobRequest jobRequest) {
        scheduleJob(jobRequest);
        // The batch record uses id 0, run condition -1, no callbacks and no collision. It runs
        // even when scheduleJob inserted nothing because the key was taken.
        RunLiteJobLogic.runJob(getJobRunner(), new JobRecord(0, -1L, null, false));
    }
}
