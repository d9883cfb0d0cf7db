/*
 * Holds the log marker for the video_transcode event, created with a null first argument.
 */
package app.mlite;

public final class TranscodeEvents {
   public static final LogMarker EVENT_NAME = LogMarker.create((String)null, "video_transcode");
}
