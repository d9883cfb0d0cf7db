package com.ralteria.mlite.mediaupload.instance.doorstopjob;

import android.os.Bundle;

import app.mlite.MediaSendExecutor;
import app.mlite.MediaSendJob;
import app.mlite.MediaSendModule;

import com.facebook.common.jobscheduler.compat.JobServiceCompat;

/**
 * The doorstop job: sends again what the send queue kept from an earlier run of the app, then
 * keeps the job up until no media send is pending.
 */
public final class MediaSendDoorstopRunJobLogic implements JobServiceCompat.RunJobLogic {
    @Override
    public boolean onStartJob(int jobId, Bundle extras, JobServiceCompat.JobFinishedNotifier notifier) {
        MediaSendModule.sendPipeline.resume();
        MediaSendExecutor.executor.execute(new MediaSendDoorstopRunJobLogic$ExecutorRunnable(jobId, notifier::notifyJobFinished, new MediaSendJob()));
        return true;
    }

    @Override
    public boolean onStopJob(int jobId) {
        // Stopped before the sends ended: run again.
        return true;
    }
}
