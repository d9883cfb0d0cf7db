package app.mlite;

import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import com.ralteria.mlite.jobscheduler.LiteJobSchedulerJobSchedulerService;

/**
 * Schedules platform jobs (android JobScheduler) for the app. Every job goes to its own or the app's
 * JobServiceCompat service, which hands it to the logic registered for its id.
 */
public final class JobPolicy {
    public final Context context;

    public JobPolicy(Context context) {
        this.context = context;
    }

    /** Schedules the job, replacing a pending one with the same id. */
    public void add(JobInfo info) {
        android.app.job.JobInfo.Builder builder = new android.app.job.JobInfo.Builder(info.jobId,
                new ComponentName(context, info.service != null ? info.service : LiteJobSchedulerJobSchedulerService.class));
        builder.setMinimumLatency(Math.max(0L, info.delayMs));
        if (info.intervalMs > 0) {
            builder.setOverrideDeadline(Math.max(0L, info.delayMs) + info.intervalMs);
        }
        switch (info.networkType) {
            case 1:
                builder.setRequiredNetworkType(android.app.job.JobInfo.NETWORK_TYPE_ANY);
                break;
            case 2:
                builder.setRequiredNetworkType(android.app.job.JobInfo.NETWORK_TYPE_UNMETERED);
                break;
            default:
                break;
        }
        builder.setPersisted(info.persisted);
        scheduler().schedule(builder.build());
    }

    public void cancel(int jobId) {
        scheduler().cancel(jobId);
    }

    private JobScheduler scheduler() {
        return (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }
}
