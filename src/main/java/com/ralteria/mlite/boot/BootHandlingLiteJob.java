package com.ralteria.mlite.boot;

import app.mlite.BootRecovery;
import app.mlite.Job;
import app.mlite.JobInfoBuilder;
import app.mlite.JobParameters;
import app.mlite.JobRequest;

/**
 * Runs after the device booted (the app's alarms are gone then): arms the stored alarms again.
 */
public class BootHandlingLiteJob implements Job {
    public static final JobRequest bootJob =
        new JobRequest(new JobInfoBuilder(BootHandlingLiteJob.class.getName()));

    @Override
    public final boolean onRunJob(JobParameters jobParameters) {
        BootRecovery.restoreAlarms();
        return true;
    }
}
