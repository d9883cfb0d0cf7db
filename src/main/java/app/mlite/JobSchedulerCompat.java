/*
 * Keeps one platform job per run condition (0, 1, 2), whose id is FIRST_JOB_ID plus the condition,
 * so condition 2 uses FIRST_JOB_ID + 2. attach registers the runner under each of those ids,
 * runPendingJobs queues all three jobs with no delay, and scheduleAlarm re-times or cancels the
 * one job of a single condition from the earliest target stored in the database.
 */
package app.mlite;

import android.content.Context;
import android.os.SystemClock;

/**
 * Wakes the lite job scheduler through platform jobs only (one job id per run condition), for
 * systems where the alarm-based scheduler is not used.
 */
public final class JobSchedulerCompat implements JobSchedulerListener {
    /** Platform job ids: FIRST_JOB_ID + run condition. */
    public static final int FIRST_JOB_ID = 0x4c4a0;

    public final Context context;
    public final Database database;
    public final JobPolicy policy;

    public JobSchedulerCompat(Context context, Database database) {
        this.context = context;
        this.database = database;
        this.policy = new JobPolicy(context);
    }

    public void attach(RunLiteJobLogic runner) {
        for (int condition = 0; condition <= 2; condition++) {
            AlarmJobScheduler.registerPlatformJob(FIRST_JOB_ID + condition, condition, runner);
        }
    }

    @Override
    public void runPendingJobs() {
        for (int condition = 0; condition <= 2; condition++) {
            JobInfoBuilder builder = new JobInfoBuilder(FIRST_JOB_ID + condition);
            builder.networkType = condition;
            policy.add(builder.build());
        }
    }

    @Override
    public void scheduleAlarm(long condition, boolean isForced) {
        int jobId = FIRST_JOB_ID + (int) condition;
        long target = AlarmJobScheduler.earliestTarget(database, condition);
        // A negative target means nothing is waiting under this condition, so its platform job is
        // cancelled rather than rescheduled.
        if (target < 0) {
            policy.cancel(jobId);
            return;
        }
        // A target already in the past gives 0 rather than a negative delay; e.g. target 5000 at
        // now 3000 gives a 2000 ms delay.
        long delay = Math.max(0L, target - SystemClock.elapsedRealtime());
        JobInfoBuilder builder = new JobInfoBuilder(jobId);
        builder.delayMs = delay;
        builder.networkType = (int) condition;
        policy.add(builder.build());
        JobRunAnalytics.logBatchScheduled(false, condition, delay, delay, isForced);
    }
}
