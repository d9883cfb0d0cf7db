/*
 * Describes one media item to send. The final fields come from the constructor, usually through
 * TransformResponse.build. The message send details after them are set later and start as null or
 * zero.
 */
package app.mlite;

import java.util.HashMap;

public final class TransformRequest {
   public final boolean isEnabled;
   public final int mediaTypeId;
   public final String outputPath;
   public final String displayName;
   public final MediaStats stats;
   /**
    * MediaSendKey uses this value as its id.
    */
   public final int itemWidth;
   /**
    * Stored as passed, so the caller and this request share the same map.
    */
   public final HashMap metadata;
   /**
    * MediaSendKey uses this value for equality and hashing.
    */
   public final long fileBytes;
   public final String tag;
   public final String path;
   public final MediaUploadResult uploadResult;
   public final String type;
   public final int retryCount;
   public final String sourceName;
   public final String extra;
   public final String folderName;
   public final int priority;
   /** Send details of the message that carries the media, filled in by the send flow. */
   public String threadKey;
   public String offlineThreadingId;
   public String messageType;
   public String mimeType;
   public String sourceType;
   /**
    * Starts at 0 because the constructor does not set it.
    */
   public int attempts;

   /**
    * The parameter order must match the positional call in TransformResponse.build, since many
    * neighbouring parameters share a type.
    */
   public TransformRequest(int mediaTypeId, int itemWidth, String sourceName, String displayName, String tag, String folderName, String type, String path, String extra, int retryCount, String outputPath, MediaUploadResult uploadResult, int priority, MediaStats stats, boolean isEnabled, long fileBytes, HashMap metadata) {
      this.mediaTypeId = mediaTypeId;
      this.itemWidth = itemWidth;
      this.sourceName = sourceName;
      this.displayName = displayName;
      this.tag = tag;
      this.folderName = folderName;
      this.type = type;
      this.path = path;
      this.extra = extra;
      this.retryCount = retryCount;
      this.outputPath = outputPath;
      this.uploadResult = uploadResult;
      this.priority = priority;
      this.stats = stats;
      this.isEnabled = isEnabled;
      this.fileBytes = fileBytes;
      this.metadata = metadata;
   }
}
