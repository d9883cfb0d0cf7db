/*
 * Executor task for one doorstop job id. It blocks on the MediaSendJob through BlockingWaiter,
 * gated by the transcode running flag. It then reports to the completion callback whether the job
 * should be rescheduled, and logs the job id at the start and end.
 */
package com.ralteria.mlite.mediaupload.instance.doorstopjob;

import app.mlite.BlockingWaiter;
import app.mlite.CancellationToken;
import app.mlite.JobCompletionCallback;
import app.mlite.Logger;
import app.mlite.MediaSendJob;
import app.mlite.TranscodeRunningFlag;

public final class MediaSendDoorstopRunJobLogic$ExecutorRunnable implements Runnable {

    public final int jobId;

    public final JobCompletionCallback callback;

    public final MediaSendJob job;

    public MediaSendDoorstopRunJobLogic$ExecutorRunnable(int i, JobCompletionCallback jobCompletionCallback, MediaSendJob mediaSendJob) {
        this.jobId = i;
        this.callback = jobCompletionCallback;
        this.job = mediaSendJob;
    }

    @Override
    public final void run() {
        Integer valueOf = Integer.valueOf(this.jobId);
        Logger.logDebugWithArg("MediaSendDoorstopRunJobLogic", "onRun begin, jobId=%d", valueOf);
        // Reschedule is the inverse of the wait result. A false result from awaitWithCancel sets
        // reschedule to true.
        boolean z = !BlockingWaiter.awaitWithCancel(new CancellationToken(), TranscodeRunningFlag.isRunning, this.job);
        // The callback runs before the end log, so the end log also records the reschedule value
        // that was reported.
        this.callback.onJobFinished(z);
        Logger.logDebugWithTwoArgs("MediaSendDoorstopRunJobLogic", "onRun end, jobId=%d, reschedule=%s", valueOf, Boolean.valueOf(z));
    }
}
