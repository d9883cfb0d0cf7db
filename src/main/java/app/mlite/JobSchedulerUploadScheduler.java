package app.mlite;

import android.content.Context;

/**
 * The scheduler from API 21. UploadScheduler handles only the legacy, Play and alarm variants, so
 * this one schedules through alarms too.
 */
public final class JobSchedulerUploadScheduler extends AlarmUploadScheduler {
    public JobSchedulerUploadScheduler(Context context) {
        super(context);
    }
}
