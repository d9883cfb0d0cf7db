/*
 * Ties a transcode session id to its hash and uses that hash as the instance key of one
 * performance marker. The marker is started and then annotated with the source and target media
 * sizes.
 */
package app.mlite;

import android.os.Build;

public final class TranscodeSource {
   public final int sessionHash;
   public final String sessionId;

   public TranscodeSource(String sessionId) {
      this.sessionId = sessionId;
      // sessionId must be non-null because its hash is taken at once; equal ids always give the
      // same marker key.
      this.sessionHash = sessionId.hashCode();
   }

   // Starts the transcode marker for this session and annotates it with the source and target parameters.
   public final void logSizes(int sourceWidth, int sourceHeight, long sourceBitrate, long sourceDuration, int targetWidth, int targetHeight, long targetBitrate, long targetDuration) {
      int instanceKey = this.sessionHash;
      CallMarker marker = CallMarkerLogger.create(15269903);
      marker.key = instanceKey;
      marker.markerLogger.markerStart(marker.markerId, instanceKey, marker.instanceId);
      // The marker is marked as started before any annotation is added; every annotation uses the
      // same marker id and instance key.
      CallMarker.markStarted(marker);
      // The int sizes are widened to long before being turned into text, so 1920 becomes "1920".
      CallMarkerLogger.annotate(15269903, instanceKey, "source_width", Long.toString((long)sourceWidth));
      CallMarkerLogger.annotate(15269903, instanceKey, "source_height", Long.toString((long)sourceHeight));
      CallMarkerLogger.annotate(15269903, instanceKey, "source_bitrate", Long.toString(sourceBitrate));
      CallMarkerLogger.annotate(15269903, instanceKey, "source_duration", Long.toString(sourceDuration));
      CallMarkerLogger.annotate(15269903, instanceKey, "target_width", Long.toString((long)targetWidth));
      CallMarkerLogger.annotate(15269903, instanceKey, "target_height", Long.toString((long)targetHeight));
      CallMarkerLogger.annotate(15269903, instanceKey, "target_bitrate", Long.toString(targetBitrate));
      CallMarkerLogger.annotate(15269903, instanceKey, "target_duration", Long.toString(targetDuration));
      CallMarkerLogger.annotate(15269903, instanceKey, "session_id", this.sessionId);
      // The SDK level is recorded as text, so level 33 becomes "33".
      CallMarkerLogger.annotate(15269903, instanceKey, "android_version", Long.toString((long)Build.VERSION.SDK_INT));
   }
}
