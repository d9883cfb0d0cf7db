/*
 * Callbacks that report the progress and completion of media processing, each flagged with whether
 * the item is a video.
 */
package app.mlite;

import com.ralteria.mlite.util.media.MediaFileMetadata;

public interface MediaProgressListener {
   void onComplete(MediaFileMetadata metadata, boolean isVideo);

   void onProgress(int progress, boolean isVideo);
}
