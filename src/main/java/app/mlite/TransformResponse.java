/*
 * Mutable builder for TransformRequest. It starts either from an existing request, copying its
 * values, or from raw item values, reading the file size from disk. The non-final fields can be
 * changed after construction, as MediaCursorReader does for retry count, output path, priority,
 * stats and the enabled flag. build then passes every field positionally into a new
 * TransformRequest.
 */
package app.mlite;

import java.io.File;
import java.util.HashMap;

public final class TransformResponse {
   public boolean isEnabled;
   public int mediaType;
   public String outputPath;
   public int priority;
   public int retryCount;
   public MediaStats stats;
   public MediaUploadResult uploadResult;
   /**
    * Stays null with the raw-values constructor unless it is assigned later.
    */
   public HashMap metadata;
   /**
    * Final, so it is fixed by whichever constructor ran and cannot be changed before build.
    */
   public final long fileSize;
   public final String folderName;
   public final String extra;
   public final String displayName;
   public final String path;
   public final String type;
   public final String tag;
   public final String sourceName;
   public final int width;

   public TransformResponse(TransformRequest request) {
      this.retryCount = 0;
      this.mediaType = request.mediaTypeId;
      this.width = request.itemWidth;
      this.sourceName = request.sourceName;
      this.displayName = request.displayName;
      this.tag = request.tag;
      this.folderName = request.folderName;
      this.type = request.type;
      this.path = request.path;
      this.extra = request.extra;
      this.retryCount = request.retryCount;
      this.outputPath = request.outputPath;
      this.priority = request.priority;
      this.stats = request.stats;
      this.uploadResult = request.uploadResult;
      // The copy keeps the request's byte count and does not read the file again.
      this.fileSize = request.fileBytes;
      this.metadata = request.metadata;
   }

   public TransformResponse(int mediaType, int itemWidth, String sourceName, String displayName, String tag, String folderName, String type, String path, String extra) {
      this.retryCount = 0;
      this.mediaType = mediaType;
      this.width = itemWidth;
      this.sourceName = sourceName;
      this.displayName = displayName;
      this.tag = tag;
      this.folderName = folderName;
      this.type = type;
      this.path = path;
      this.extra = extra;
      long defaultSize = 0L;
      // Creating a File touches no disk; the disk is read only when length is called.
      File file = new File(path);

      long size;
      try {
         size = file.length();
      } catch (SecurityException e) {
         // A SecurityException falls back to 0, and File.length also returns 0 for a missing path,
         // so size stays 0 in both cases.
         size = defaultSize;
      }

      this.fileSize = size;
   }

   /**
    * Each build creates a new request, so changing this builder later does not affect requests
    * that were already built.
    */
   public final TransformRequest build() {
      int mediaType = this.mediaType;
      int width = this.width;
      String sourceName = this.sourceName;
      String displayName = this.displayName;
      String tag = this.tag;
      String folderName = this.folderName;
      String type = this.type;
      String path = this.path;
      String extra = this.extra;
      int retryCount = this.retryCount;
      String outputPath = this.outputPath;
      MediaUploadResult uploadResult = this.uploadResult;
      int priority = this.priority;
      MediaStats stats = this.stats;
      boolean isEnabled = this.isEnabled;
      long fileSize = this.fileSize;
      HashMap metadata = this.metadata;
      // width becomes itemWidth and fileSize becomes fileBytes in the new request.
      return new TransformRequest(mediaType, width, sourceName, displayName, tag, folderName, type, path, extra, retryCount, outputPath, uploadResult, priority, stats, isEnabled, fileSize, metadata);
   }
}
