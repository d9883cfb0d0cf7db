/*
 * A Job with a fixed JobRequest, built once with id 1. When MediaSendDoorstop has a scheduler set,
 * the job hands off to it. Otherwise it blocks on a MediaSendDoorstopTask for the given parameters
 * until BlockingWaiter finishes, gated by the transcode flag.
 */
package com.ralteria.mlite.mediaupload.instance;

import app.mlite.BlockingWaiter;
import app.mlite.CancellationToken;
import app.mlite.Job;
import app.mlite.JobInfoBuilder;
import app.mlite.JobParameters;
import app.mlite.JobRequest;
import app.mlite.Logger;
import app.mlite.MediaSendDoorstop;
import app.mlite.MediaSendDoorstopTask;
import app.mlite.TranscodeRunningFlag;

public class MediaSendDoorstopLightJob implements Job {

    public static final JobRequest JOB_REQUEST;

    static {
        JobInfoBuilder jobInfoBuilder = new JobInfoBuilder(MediaSendDoorstopLightJob.class.getName());
        jobInfoBuilder.id = 1;
        JOB_REQUEST = new JobRequest(jobInfoBuilder);
    }

    @Override
    public final boolean onRunJob(JobParameters jobParameters) {
        // Hands the work over to the JobSchedulerCompat path when it is set up
        if (MediaSendDoorstop.scheduler != null) {
            Logger.logDebugTagged("MediaSendDoorstopLightJob", "Switching to JobSchedulerCompat");
            MediaSendDoorstop.schedule();
        } else {
            Logger.logDebugTagged("MediaSendDoorstopLightJob", "onRun begin");
            // A fresh CancellationToken is used for each run. The wait blocks this thread, and
            // only a false result makes the job return false.
            boolean awaitWithCancel = BlockingWaiter.awaitWithCancel(new CancellationToken(), TranscodeRunningFlag.isRunning, new MediaSendDoorstopTask(jobParameters));
            Logger.logDebugTagged("MediaSendDoorstopLightJob", "onRun end");
            if (!awaitWithCancel) {
                return false;
            }
        }
        return true;
    }
}
