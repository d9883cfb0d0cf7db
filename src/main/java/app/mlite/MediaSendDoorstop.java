/*
 * Schedules the doorstop job through the shared JobPolicy and throws IllegalStateException when no
 * policy is present.
 */
package app.mlite;

import com.ralteria.mlite.mediaupload.instance.doorstopjob.MediaSendDoorstopJobService;

public final class MediaSendDoorstop {
   public static final JobPolicy scheduler = JobDefaults.sharedCache;

   public static void schedule() {
      JobPolicy policy = scheduler;
      if (policy != null) {
         // Builds a persisted job with no delay and network type 1, which
         // MediaSendDoorstopJobService runs.
         JobInfoBuilder builder = new JobInfoBuilder(2131296718);
         builder.delayMs = 0L;
         builder.intervalMs = 1L;
         builder.networkType = 1;
         builder.persisted = true;
         builder.service = MediaSendDoorstopJobService.class;
         policy.add(builder.build());
      } else {
         throw new IllegalStateException();
      }
   }
}
