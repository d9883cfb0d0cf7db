/*
 * Declares a job request with a fixed job key, priority 1 and no delay, built once when the class
 * loads. When run, the job submits a ForegroundHookTask labelled LiteJob to the TaskScheduler and
 * reports success.
 */
package com.ralteria.mlite.presence.settingssync;

import app.mlite.ForegroundHookTask;
import app.mlite.Job;
import app.mlite.JobInfoBuilder;
import app.mlite.JobParameters;
import app.mlite.JobRequest;
import app.mlite.TaskScheduler;

public class VSCPresenceSettingsUpdateLiteJob implements Job {
  public static final JobRequest jobInfo;

  static {
    String name = VSCPresenceSettingsUpdateLiteJob.class.getName();
    JobInfoBuilder builder = new JobInfoBuilder(name);
    builder.jobKey = "com.ralteria.mlite.presence.settingssync.VSCPresenceSettingsUpdateLiteJob.JOB_KEY";
    builder.priority = 1;
    builder.delayMs = 0L;
    jobInfo = new JobRequest(builder);
  }

  @Override
  public final boolean onRunJob(final JobParameters jobParameters) {
    TaskScheduler.submit(new ForegroundHookTask("LiteJob", null), false);
    // Returns true right after submitting, without waiting for the submitted task to finish.
    return true;
  }
}
