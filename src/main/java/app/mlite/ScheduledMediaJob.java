/*
 * A JobBase that also holds the future of its scheduled run, which stays null until set.
 */
package app.mlite;

import java.util.concurrent.ScheduledFuture;

public final class ScheduledMediaJob extends JobBase {
   public ScheduledFuture scheduledFuture;

   public ScheduledMediaJob(JobInfo jobInfo, JobParams params, JobListener listener, JobContext context, JobLogger logger) {
      super(jobInfo, params, listener, context, logger);
   }
}
