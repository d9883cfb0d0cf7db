package com.ralteria.mlite.syncjob;

import app.mlite.Job;
import app.mlite.JobInfoBuilder;
import app.mlite.JobManager;
import app.mlite.JobParameters;
import app.mlite.JobRequest;
import app.mlite.MLiteSyncJobManager;

import android.os.Handler;

import com.ralteria.mlite.jobscheduler.LitePersistableBundle;

/**
 * The background sync job: scheduled with a delay (extras carry "min_time"), it tells the sync
 * manager that a job started (message 7) and counts as running until the manager finishes it.
 */
public class MLiteSyncJob implements Job {
    public static final String JOB_KEY = "com.ralteria.mlite.syncjob.MLiteSyncJob";
    private static volatile boolean running;

    /** Schedules the job to run after delayMs, when a network is available. */
    public static void schedule(LitePersistableBundle extras, long delayMs) {
        JobInfoBuilder builder = new JobInfoBuilder(MLiteSyncJob.class.getName());
        builder.jobKey = JOB_KEY;
        builder.extras = extras;
        builder.delayMs = delayMs;
        builder.requiredNetwork = 1;
        JobManager.getInstance().scheduleJob(new JobRequest(builder));
    }

    public static boolean isRunning() {
        return running;
    }

    /** Called by the sync manager when the job's work is done. */
    public static void finishJob() {
        running = false;
    }

    /** Stops the job (push and sync disabled): it is no longer running. */
    public static void stop() {
        running = false;
    }

    @Override
    public boolean onRunJob(JobParameters params) {
        running = true;
        Handler handler = MLiteSyncJobManager.INSTANCE.handler;
        handler.sendMessage(handler.obtainMessage(7, params.extras));
        return true;
    }
}
