// Stand-in for outside code (common.jobscheduler.compat): a platform JobService that hands each job, by its id, to the logic the app registered for that id.
package com.facebook.common.jobscheduler.compat;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.SparseArray;

public class JobServiceCompat extends JobService {
    /** The app's side of one platform job id. */
    public interface RunJobLogic {
        /** Starts the work; returns true when it goes on after this call and will report its end. */
        boolean onStartJob(int jobId, Bundle extras, JobFinishedNotifier notifier);

        /** The platform stops the job; returns true to have it run again. */
        boolean onStopJob(int jobId);
    }

    /** Reports the end of the work started by onStartJob. */
    public interface JobFinishedNotifier {
        void notifyJobFinished(boolean needsReschedule);
    }

    private static final SparseArray<RunJobLogic> logicById = new SparseArray<>();

    public static void registerRunJobLogic(int jobId, RunJobLogic logic) {
        synchronized (logicById) {
            logicById.put(jobId, logic);
        }
    }

    private static RunJobLogic logicFor(int jobId) {
        synchronized (logicById) {
            return logicById.get(jobId);
        }
    }

    @Override
    public boolean onStartJob(final JobParameters params) {
        RunJobLogic logic = logicFor(params.getJobId());
        if (logic == null) {
            return false;
        }
        Bundle extras = new Bundle();
        PersistableBundle persisted = params.getExtras();
        if (persisted != null) {
            extras.putAll(persisted);
        }
        return logic.onStartJob(params.getJobId(), extras, needsReschedule -> jobFinished(params, needsReschedule));
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        RunJobLogic logic = logicFor(params.getJobId());
        return logic != null && logic.onStopJob(params.getJobId());
    }
}
