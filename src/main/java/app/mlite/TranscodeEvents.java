package app.mlite;

public final class TranscodeEvents {
   /**
    * Shared marker tagged video_transcode; this class holds nothing else.
    */
   public static final LogMarker logger = LogMarker.create((String)null, "video_transcode");
}
