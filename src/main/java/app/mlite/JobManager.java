/*
 * Builds the process-wide LiteJobScheduler on first request and returns the cached one afterwards.
 * The backend is AlarmJobScheduler when the SDK is 26 or higher (or the experiment flag is on) and
 * JobDefaults.sharedCache is non-null. In every other case the backend is JobSchedulerCompat. Both
 * backends get the shared database, and the scheduler always gets a fresh
 * DefaultJobSchedulerConfig.
 */
package app.mlite;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;

public final class JobManager {
    public static LiteJobScheduler instance;

    /**
     * The static lock makes concurrent first calls build only one scheduler through this method.
     */
    public static synchronized LiteJobScheduler getInstance() {
        LiteJobScheduler liteJobScheduler = instance;
        if (liteJobScheduler == null) {
            Context context = AppContextProvider.getContext();
            DefaultJobSchedulerConfig defaultJobSchedulerConfig = new DefaultJobSchedulerConfig();
            JobPolicy jobPolicy;
            JobSchedulerListener jobSchedulerListener;
            // jobPolicy is assigned only when the version/flag test passes, because of
            // short-circuiting; if the policy is null, the compat backend is chosen.
            if ((Build.VERSION.SDK_INT >= 26 || ExperimentConfig.getInstance().getBoolean(1, (short) -32528, false)) && (jobPolicy = JobDefaults.sharedCache) != null) {
                TypedArray obtainTypedArray = context.getResources().obtainTypedArray(R.array.job_scheduler_config_alarm_manager);
                int[] iArr;
                try {
                    int length = obtainTypedArray.length();
                    iArr = new int[length];
                    for (int i = 0; i < length; i++) {
                        // Entries with no resource id come back as -1.
                        iArr[i] = obtainTypedArray.getResourceId(i, -1);
                    }
                } finally {
                    // The typed array is recycled even if reading an entry throws.
                    obtainTypedArray.recycle();
                }
                Database database = DatabaseHolder.database;
                jobSchedulerListener = new AlarmJobScheduler(iArr, jobPolicy, database);
            } else {
                Database database2 = DatabaseHolder.database;
                jobSchedulerListener = new JobSchedulerCompat(context, database2);
            }
            liteJobScheduler = new LiteJobScheduler(defaultJobSchedulerConfig, jobSchedulerListener);
            instance = liteJobScheduler;
        }
        return liteJobScheduler;
    }
}
