/*
 * Falls back to the JobManager light job when no policy exists, so schedule never reaches its
 * IllegalStateException.
 */
package app.mlite;

import com.ralteria.mlite.mediaupload.instance.MediaSendDoorstopLightJob;

public final class MediaSendScheduler {
   public static void scheduleDoorstop() {
      if (MediaSendDoorstop.scheduler != null) {
         MediaSendDoorstop.schedule();
      } else {
         JobManager.getInstance().scheduleJob(MediaSendDoorstopLightJob.JOB_REQUEST);
      }

   }
}
