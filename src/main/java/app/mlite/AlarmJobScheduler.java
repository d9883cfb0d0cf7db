package app.mlite;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.SystemClock;

import com.facebook.common.jobscheduler.compat.JobServiceCompat;

/**
 * Wakes the lite job scheduler when its earliest job of a run condition is due: jobs with no
 * condition through an AlarmManager alarm on LiteJobSchedulerAlarmManagerService, jobs that need a
 * network through a platform job (id jobIds[condition]) with that network constraint.
 */
public final class AlarmJobScheduler implements JobSchedulerListener {
    /** The service that runs due jobs when an alarm fires (named, since it is built on this class). */
    public static final String ALARM_SERVICE_CLASS = "com.ralteria.mlite.jobscheduler.LiteJobSchedulerAlarmManagerService";

    public final int[] jobIds;
    public final JobPolicy policy;
    public final Database database;

    public AlarmJobScheduler(int[] jobIds, JobPolicy policy, Database database) {
        this.jobIds = jobIds;
        this.policy = policy;
        this.database = database;
    }

    /** Lets the platform jobs of each network condition start batches on the runner. */
    public void attach(final RunLiteJobLogic runner) {
        for (int condition = 1; condition < jobIds.length && condition <= 2; condition++) {
            if (jobIds[condition] != -1) {
                registerPlatformJob(jobIds[condition], condition, runner);
            }
        }
    }

    static void registerPlatformJob(int jobId, final long condition, final RunLiteJobLogic runner) {
        JobServiceCompat.registerRunJobLogic(jobId, new JobServiceCompat.RunJobLogic() {
            @Override
            public boolean onStartJob(int id, Bundle extras, JobServiceCompat.JobFinishedNotifier notifier) {
                Bundle batchExtras = new Bundle(extras);
                batchExtras.putLong("run_conditions", condition);
                return runner.startJobs(id, batchExtras, notifier::notifyJobFinished);
            }

            @Override
            public boolean onStopJob(int id) {
                return runner.stopJobs(id);
            }
        });
    }

    /** Earliest target time of the waiting jobs of a run condition, or -1 when there is none. */
    static long earliestTarget(Database database, long condition) {
        Cursor cursor = database.getWritableDatabase().rawQuery(
                "SELECT min(job_target_execution_time) FROM scheduled_jobs WHERE job_run_conditions = ? AND job_running = 0",
                new String[]{Long.toString(condition)});
        try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getLong(0) : -1L;
        } finally {
            cursor.close();
        }
    }

    @Override
    public void runPendingJobs() {
        Context context = AppContextProvider.get();
        context.startService(new Intent().setClassName(context, ALARM_SERVICE_CLASS));
    }

    @Override
    public void scheduleAlarm(long condition, boolean isForced) {
        Context context = AppContextProvider.get();
        long target = earliestTarget(database, condition);
        long now = SystemClock.elapsedRealtime();
        if (condition == 0 || condition >= jobIds.length || jobIds[(int) condition] == -1 || policy == null) {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            PendingIntent pendingIntent = PendingIntent.getService(context, (int) condition,
                    new Intent().setClassName(context, ALARM_SERVICE_CLASS),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            if (target < 0) {
                alarmManager.cancel(pendingIntent);
                return;
            }
            alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, Math.max(target, now), pendingIntent);
        } else {
            int jobId = jobIds[(int) condition];
            if (target < 0) {
                policy.cancel(jobId);
                return;
            }
            JobInfoBuilder builder = new JobInfoBuilder(jobId);
            builder.delayMs = Math.max(0L, target - now);
            builder.networkType = (int) condition;
            policy.add(builder.build());
        }
        JobRunAnalytics.logBatchScheduled(true, condition, Math.max(0L, target - now), Math.max(0L, target - now), isForced);
    }
}
