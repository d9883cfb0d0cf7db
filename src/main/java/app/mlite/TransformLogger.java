/*
 * Logs a failed photo resize with its mime type, original size and reason, but only when the event
 * is enabled.
 */
package app.mlite;

import java.io.File;

public final class TransformLogger {
   public static final LogMarker EVENT_NAME = LogMarker.create((String)null, "photo_resize");

   public static void logFailure(String mimeType, String filePath, String failedReason) {
      AnalyticsEvent event = AnalyticsFactory.create(EVENT_NAME);
      if (event.isEnabled()) {
         // File.length returns 0 for a missing file, and the file is read only when the event is
         // enabled.
         long originalSize = (new File(filePath)).length();
         event.addBoolean("is_succeed", false);
         event.addString("mime_type", mimeType);
         event.addLong("original_size", originalSize);
         event.addString("failed_reason", failedReason);
         event.send();
      }

   }
}
