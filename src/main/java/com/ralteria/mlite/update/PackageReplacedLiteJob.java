/*
 * Job run after a package replacement that re-registers alarms through AlarmHandler and then
 * BootRecovery, returning true once both calls return.
 */
package com.ralteria.mlite.update;

import app.mlite.AlarmHandler;
import app.mlite.Job;
import app.mlite.JobInfoBuilder;
import app.mlite.JobRequest;
import app.mlite.JobParameters;
import app.mlite.BootRecovery;

public class PackageReplacedLiteJob implements Job {

  /**
   * Request keyed by this class's name; the receiver schedules this shared instance.
   */
  public static final JobRequest jobInfo =
          new JobRequest(new JobInfoBuilder(PackageReplacedLiteJob.class.getName()));

  @Override
  public final boolean onRunJob(JobParameters jobParameters) {
    AlarmHandler.reschedule();
    BootRecovery.restoreAlarms();
    return true;
  }
}
